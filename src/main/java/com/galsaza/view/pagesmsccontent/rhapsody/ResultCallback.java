/*
 * Completes a track lookup for the host. On success it hides the loading indicator and opens the
 * track's album with that track selected. On error it hides the indicator and shows the
 * ihr_load_failed message.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.FetchCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Track;

final class ResultCallback implements FetchCallback {
    final PlaylistFragment host;

    ResultCallback(PlaylistFragment host) {
        this.host = host;
    }

    @Override
    public final void onSuccess(Object model) {
        Track track = (Track) model;
        WAApplication.instance.showLoading(this.host.getActivity(), false, null);
        RhapsodyAlbumFragment fragment = new RhapsodyAlbumFragment();
        // Navigation depends on track.album, and the track's id marks which row is selected in
        // that album.
        fragment.setAlbum(track.album);
        fragment.setSelectedTrackId(track.id);
        RhapsodyFragment.replaceContentFragment(this.host.getActivity(), fragment);
    }

    @Override
    public final void onError() {
        WAApplication.instance.showLoading(this.host.getActivity(), false, null);
        WAApplication.instance.showMessage(this.host.getActivity(), this.host.resources12.getString(R.string.ihr_load_failed));
    }
}
