/*
 * Reads currentIndex and songs when it runs, not when it is posted, so it always shows the latest
 * index.
 */
package com.galsaza.view.pagesmsccenter;

/**
 * The speaker moved to another entry of its queue: the list marks it and scrolls to it.
 */
final class QueueIndexChangedTask implements Runnable {
    final CurrPlayListActivity activity;

    QueueIndexChangedTask(CurrPlayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The adapter may not exist yet, so the redraw is skipped until it does.
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
        // currentIndex is 1-based: with index 3 and one header row, position 3 is selected; 0 or
        // an index past the list leaves the scroll as it is.
        if (activity.currentIndex > 0 && activity.currentIndex <= activity.songs.size()) {
            activity.listView.setSelection(activity.currentIndex - 1 + activity.listView.getHeaderViewsCount());
        }
    }
}
