/*
 * Handles the outcome of the post fetch. The two-argument onSuccess with a non-null Playlist2
 * stores it on the host, fills the header, tracks, albums and artists sections, then hides the
 * loading indicator. A null result, and the one-argument onSuccess, both mark the load failed,
 * show the fail state and clear the sections. Every path ends with finishLoading.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.DetailCallback;
import com.galsaza.model.rhapsody.Playlist2;

final class LoadCallback implements DetailCallback {
    private int loadCount;
    final PlaylistFragment host;

    LoadCallback(PlaylistFragment host) {
        this.host = host;
    }

    @Override
    public final void onSuccess(Object detail, Object related) {
        this.loadCount = 0;
        Playlist2 playlist = (Playlist2) detail;
        if (playlist == null) {
            PlaylistFragment.hideLoading(this.host);
            this.host.loadFailed = true;
            PlaylistFragment.showFailState(this.host);
            PlaylistFragment.clearSections(this.host);
            this.host.finishLoading();
            return;
        }
        this.host.loadFailed = false;
        this.host.playlist = playlist;
        // refreshPlaylistInfo takes no argument, so it runs only after the new playlist is stored
        // on the host.
        this.host.refreshPlaylistInfo();
        PlaylistFragment.populateHeader(this.host, playlist);
        PlaylistFragment.populateTracks(this.host, playlist);
        PlaylistFragment.populateAlbums(this.host, playlist);
        PlaylistFragment.populateArtists(this.host, playlist);
        PlaylistFragment.hideLoading(this.host);
        this.host.finishLoading();
    }

    @Override
    public final void onSuccess(Object playlist) {
        PlaylistFragment.hideLoading(this.host);
        this.host.loadFailed = true;
        PlaylistFragment.showFailState(this.host);
        PlaylistFragment.clearSections(this.host);
        this.host.finishLoading();
        this.loadCount++;
    }
}
