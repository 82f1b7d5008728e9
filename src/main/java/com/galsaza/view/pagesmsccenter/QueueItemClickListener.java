/*
 * Converts the list view's position into a queue index and asks the activity to play that entry.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row of the play queue: the speaker plays that entry (header rows are not entries).
 */
final class QueueItemClickListener implements AdapterView.OnItemClickListener {
    final CurrPlayListActivity activity;

    QueueItemClickListener(CurrPlayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows come first in the list view: with one header, position 0 gives -1 and is
        // ignored, and position 1 plays entry 0.
        int index = position - activity.listView.getHeaderViewsCount();
        if (index >= 0) {
            CurrPlayListActivity.playQueueItem(activity, index);
        }
    }
}
