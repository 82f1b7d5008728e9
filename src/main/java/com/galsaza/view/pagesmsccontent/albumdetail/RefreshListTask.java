/*
 * Redraws the album list by notifying the owning page's adapter; when getListAdapter gives null,
 * as before the list has an adapter, the task does nothing.
 */
package com.galsaza.view.pagesmsccontent.albumdetail;

import com.galsaza.adapter2.SongSearchAdapter;

/**
 * Draws the list again (the playing track's title is tinted).
 */
final class RefreshListTask implements Runnable {
    final AlbumDetailFragment owner;

    RefreshListTask(AlbumDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void run() {
        SongSearchAdapter adapter = owner.getListAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
