/*
 * Opens the tracks page for a tapped list entry. The tap position is mapped to an adapter item,
 * the item's class decides whether it opens as a playlist or an album, and a new
 * TidalTracksDetailFragment is shown in the main container.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.OPURES.R;
import com.galsaza.model.tidal.MediaItem;
import com.galsaza.model.tidal.OwnedMediaItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

/**
 * A tapped album or playlist of the list: its tracks page opens.
 */
final class WhatsNewItemClickListener implements AdapterView.OnItemClickListener {
    final WhatsNewFragment fragment;

    WhatsNewItemClickListener(WhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include header rows, so with one header, position 1 maps to item 0.
        MediaItem item = fragment.adapter.getItems().get(position - fragment.listView.getHeaderViewsCount());
        TidalTracksDetailFragment tracks = new TidalTracksDetailFragment();
        // Items of type OwnedMediaItem open as playlists, and every other item opens as an album.
        tracks.setItem(item, item instanceof OwnedMediaItem ? "playlists" : "albums", false);
        // The tracks page opens in R.id.vfrag, the same container the search button uses.
        FragmentNavigator.showFragment(fragment.getActivity(), R.id.vfrag, tracks, true);
    }
}
