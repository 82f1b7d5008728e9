/*
 * Each row gets its own listener, holding the adapter position from when it was built; a click
 * hands that position and the adapter's activity to browseQueueItem.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.View;

/**
 * The delete icon of a play queue row: removes that entry from the speaker's queue.
 */
final class DeleteSongClickListener implements View.OnClickListener {
    final PlaylistAdapter adapter;
    final int position;

    DeleteSongClickListener(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CurrPlayListActivity.browseQueueItem(adapter.activity, position);
    }
}
