/*
 * Opens a detail screen when a grid cell is tapped on the artists or albums tab, using the tapped
 * position as an index into the fragment's matching list.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.OPURES.R;
import com.galsaza.model.tidal.ArtistQuery;
import com.galsaza.model.tidal.MediaItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class TidalMyMusicItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Its currentTab and item lists decide what a tap opens.
     */
    final TidalMyMusicFragment fragment;

    TidalMyMusicItemClickListener(TidalMyMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Artists tab: a null or empty list ignores the tap; otherwise the artist's name, id and
        // picture go into an ArtistQuery for TidalArtistDetailFragment, shown in R.id.vfrag.
        if (this.fragment.currentTab == 1) {
            if (this.fragment.artists == null || this.fragment.artists.size() <= 0) {
                return;
            }
            MediaItem selected = this.fragment.artists.get(position);
            if (selected != null) {
                TidalArtistDetailFragment detailFragment = new TidalArtistDetailFragment();
                ArtistQuery query = new ArtistQuery();
                query.name = selected.artist;
                query.id = selected.artistId;
                query.picture = selected.albumArtUri;
                detailFragment.setArtist(query, "artists");
                FragmentNavigator.showFragment(this.fragment.getActivity(), R.id.vfrag, detailFragment, true);
            } else {
                return;
            }
        } else if (this.fragment.currentTab == 2) {
            // Albums tab: the tapped album opens TidalTracksDetailFragment with "albums"; position
            // is used as-is, since grid tabs get no header rows. Taps on other tabs open nothing.
            MediaItem selectedtmp = this.fragment.albums.get(position);
            TidalTracksDetailFragment detailFragment2 = new TidalTracksDetailFragment();
            detailFragment2.setItem(selectedtmp, "albums", false);
            FragmentNavigator.showFragment(this.fragment.getActivity(), R.id.vfrag, detailFragment2, true);
        }
        this.fragment.getActivity();
    }
}
