/*
 * Redraws the host's track list from host.tracks through showTracks each time it runs.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class RefreshRunnable implements Runnable {
    final PlaylistFragment host;

    RefreshRunnable(PlaylistFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        PlaylistFragment.showTracks(this.host, this.host.tracks);
    }
}
