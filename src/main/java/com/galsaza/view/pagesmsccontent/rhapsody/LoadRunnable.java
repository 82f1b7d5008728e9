/*
 * Starts the host's post fetch for host.playlist.id. It creates the shared LoadCallback on the
 * first run and reuses it afterwards, so repeated loads report to the same callback.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;

import com.galsaza.action.music.MusicApi;

final class LoadRunnable implements Runnable {
    final PlaylistFragment host;

    @Override
    public final void run() {
        Log.i("RHAPSODY", "2222222");
        if (this.host.loadCallback == null) {
            this.host.loadCallback = new LoadCallback(this.host);
        }
        MusicApi.fetchPost(this.host.playlist.id, this.host.loadCallback, true);
    }

    LoadRunnable(PlaylistFragment host) {
        this.host = host;
    }
}
