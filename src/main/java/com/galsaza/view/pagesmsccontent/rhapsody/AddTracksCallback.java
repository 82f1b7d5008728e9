/*
 * Merges the tracks waiting to be added with the tracks already in the chosen playlist, then
 * writes the combined list back. The list it extends is the pendingTracks list the fragment passed
 * in, so it grows in place. The write goes through MusicApi.replacePlaylistTracks, with
 * AddPlaylistResponseHandler reporting the result.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.ListCallback;
import com.galsaza.action.music.MusicApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.Track;

import java.util.List;

final class AddTracksCallback implements ListCallback<Track> {
    final RhapsodyMyPlaylistsFragment fragment;
    final List tracks;
    final Playlist playlist;

    @Override
    public final void onFailure(Throwable throwable) {
        // No playlist write is attempted on failure; the message and the closed indicator are the
        // only effects.
        WAApplication.instance.showMessage(fragment.getActivity(), fragment.resources12.getString(R.string.sourcemanage_tidal_016));
        WAApplication.instance.showLoading(fragment.getActivity(), false, fragment.resources12.getString(R.string.ihr_adding));
    }

    @Override
    public final void onSuccess(List<Track> list) {
        if (list != null && list.size() != 0) {
            // Existing tracks go after the pending ones. For example, 2 pending and 3 existing
            // tracks are written as the 2 new tracks followed by the 3 old ones. For an empty
            // playlist, only the pending tracks are sent.
            tracks.addAll(list);
        }

        MusicApi.replacePlaylistTracks(tracks, playlist.id, new AddPlaylistResponseHandler(fragment));
    }

    AddTracksCallback(RhapsodyMyPlaylistsFragment fragment1, List list, Playlist playlist1) {
        fragment = fragment1;
        tracks = list;
        playlist = playlist1;
    }
}
