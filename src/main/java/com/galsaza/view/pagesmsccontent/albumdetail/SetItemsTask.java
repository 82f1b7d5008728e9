/*
 * Hands the track list given at construction to the owning page's adapter and redraws it. If the
 * page has no adapter yet, run does nothing and the list is dropped.
 */
package com.galsaza.view.pagesmsccontent.albumdetail;

import com.galsaza.adapter2.SongSearchAdapter;
import com.galsaza.model.qingting.SongItem;

import java.util.List;

/**
 * Puts the tracks in the list.
 */
final class SetItemsTask implements Runnable {
    final AlbumDetailFragment owner;
    final List<SongItem> items;

    SetItemsTask(AlbumDetailFragment fragment, List<SongItem> items) {
        owner = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        SongSearchAdapter adapter = owner.getListAdapter();
        if (adapter != null) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }
}
