/*
 * Acts on a tapped playlist according to the fragment's mode from setMode. Mode 0 opens an
 * editable RhapsodyPlaylistFragment with this fragment as parent listener. Mode 1 sends the single
 * pending track. Mode 2 first reads the playlist's tracks, then rewrites the playlist through
 * AddTracksCallback. Both add modes show the loading indicator and post a runnable for 5000 ms
 * later. Any other mode does nothing.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.MusicApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Playlist;

final class MyPlaylistsItemClickListener implements AdapterView.OnItemClickListener {
    final RhapsodyMyPlaylistsFragment fragment;

    MyPlaylistsItemClickListener(RhapsodyMyPlaylistsFragment fragment1) {
        fragment = fragment1;
    }


    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The ListView position goes to the adapter unchanged; no header row is subtracted here.
        Playlist playlist = (Playlist) fragment.playlistAdapter.getItem(i);
        Log.i("RHAPSODY", (new StringBuilder("FragRhapsodyMyPlaylists playlistId:")).append(playlist.id).append("   ").append(playlist.name).toString());
        if (fragment.mode == 0) {
            RhapsodyPlaylistFragment rhapsodyPlaylistFragment = new RhapsodyPlaylistFragment();
            rhapsodyPlaylistFragment.setPlaylist(playlist);
            rhapsodyPlaylistFragment.enableEditing();
            rhapsodyPlaylistFragment.setParentListener(fragment);
            RhapsodyFragment.replaceContentFragment(fragment.getActivity(), rhapsodyPlaylistFragment);
        } else if (fragment.mode == 1) {
            // With no pending track, mode 1 shows nothing and sends nothing.
            if (fragment.pendingTrack != null) {
                WAApplication.instance.showLoading(fragment.getActivity(), true, fragment.resources12.getString(R.string.ihr_adding));
                fragment.handler.postDelayed(new AddTrackDialogRunnable(fragment), 5000L);
                MusicApi.addTracksToPlaylist(fragment.pendingTrack.id, playlist.id, new AddTrackCallback(fragment, fragment.pendingTrack, playlist));
            }
        } else if (fragment.mode == 2) {
            // An empty or missing pending list returns before any indicator, runnable or request.
            if (fragment.pendingTracks == null || fragment.pendingTracks.size() == 0) {
                return;
            } else {
                WAApplication.instance.showLoading(fragment.getActivity(), true, fragment.resources12.getString(R.string.ihr_adding));
                fragment.handler.postDelayed(new AddingDialogRunnable(fragment), 5000L);
                MusicApi.fetchPlaylistTracks(playlist.id, new AddTracksCallback(fragment, fragment.pendingTracks, playlist), false);
            }
        }
    }
}
