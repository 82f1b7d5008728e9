/*
 * Turns a list selection into playback: the tapped position and the page that owns this listener
 * go to AlbumDetailFragment.playFrom.
 */
package com.galsaza.view.pagesmsccontent.albumdetail;

import com.galsaza.adapter2.ItemSelectListener;

/**
 * A tapped track plays the album's listed tracks from it.
 */
final class ItemClickListener implements ItemSelectListener {
    final AlbumDetailFragment owner;

    ItemClickListener(AlbumDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onItemSelected(int position) {
        AlbumDetailFragment.playFrom(owner, position);
    }
}
