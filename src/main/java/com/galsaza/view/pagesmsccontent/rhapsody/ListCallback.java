/*
 * Receives the host's track list: a non-empty result replaces host.tracks and is shown through
 * showTracks, while a null or empty list, or an error, leaves the current tracks and view
 * unchanged.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.model.rhapsody.Track;

import java.util.List;

final class ListCallback implements com.galsaza.action.music.ListCallback<Track> {
    final PlaylistFragment host;

    ListCallback(PlaylistFragment host) {
        this.host = host;
    }

    @Override
    public final void onSuccess(List<Track> items) {
        if (items != null && items.size() != 0) {
            this.host.tracks = items;
            PlaylistFragment.showTracks(this.host, this.host.tracks);
        }
    }

    @Override
    public final void onError(Throwable error) {
    }
}
