/*
 * Handles taps in the fragment's list according to its current tab. On tab 0 the tapped playlist
 * opens in a TidalTracksDetailFragment, on tab 3 playback starts from the tapped track, and on
 * other tabs a tap does nothing.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.OPURES.R;
import com.galsaza.model.tidal.MediaItem;
import com.galsaza.model.tidal.OwnedMediaItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

final class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
    final TidalMyMusicFragment fragment;

    PlaylistItemClickListener(TidalMyMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (this.fragment.currentTab == 0) {
            TidalTracksDetailFragment itemDetailFrag = new TidalTracksDetailFragment();
            // The position indexes the user's playlists followed by the other playlists. For
            // example, with 2 user playlists and 3 others, position 3 picks the second of the
            // others. A null list adds nothing.
            List<MediaItem> playlists = new ArrayList();
            if (this.fragment.userPlaylists != null) {
                playlists.addAll(this.fragment.userPlaylists);
            }
            if (this.fragment.playlists != null) {
                playlists.addAll(this.fragment.playlists);
            }
            MediaItem item = playlists.get(i);
            // Every item is cast to OwnedMediaItem. The flag is true when ownerType equals "USER",
            // ignoring case, because both sides are uppercased.
            itemDetailFrag.setItem(item, "playlists", ((OwnedMediaItem) item).ownerType.toUpperCase().equals("USER".toUpperCase()));
            FragmentNavigator.showFragment(this.fragment.getActivity(), R.id.vfrag, itemDetailFrag, true);
            this.fragment.getActivity();
        } else if (this.fragment.currentTab == 3) {
            // The position is shifted down by one, so the row at position 1 plays track 0.
            TidalMyMusicFragment.playFromTrack(this.fragment, i - 1);
        }
    }
}
