/*
 * Maps a tapped row of the genre list to its album and opens a TidalTracksDetailFragment for it in
 * the R.id.vfrag container through FragmentNavigator.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.OPURES.R;
import com.galsaza.model.tidal.MediaItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.artistdetail.TidalTracksDetailFragment;

/**
 * A tapped album of a genre: its tracks page opens.
 */
final class GenreAlbumClickListener implements AdapterView.OnItemClickListener
{
    final GenreDetailFragment fragment;

    GenreAlbumClickListener(GenreDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // List positions include the header views, while albums does not, so the header count is
        // subtracted: with one header, position 3 gives albums.get(2). The list must match the
        // adapter's rows.
        MediaItem album = this.fragment.albums.get(position - this.fragment.listView.getHeaderViewsCount());
        TidalTracksDetailFragment tracks = new TidalTracksDetailFragment();
        tracks.setItem(album, "albums", false);
        FragmentNavigator.showFragment(this.fragment.getActivity(), R.id.vfrag, tracks, true);
    }
}
