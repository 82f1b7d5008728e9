/*
 * Turns the speaker's queue answer into a track list, caches it under the request's key and shows
 * it. Both paths first hide the loading dialog that PlaylistLoader.load opened.
 */
package com.galsaza.view.pagesmsccontent.playlist;

import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlaylistRequest;
import com.galsaza.service.QueueCallback;

import org.teleal.cling.support.c.a.a.a.c;

import java.util.ArrayList;
import java.util.List;

/**
 * The speaker's answer for a PlaylistLoader request: its tracks are kept and shown; on an error
 * the list stays as it was. Either way the loading indicator goes.
 */
final class PlaylistLoadedCallback implements QueueCallback {
    final PlaylistRequest request;

    PlaylistLoadedCallback(PlaylistRequest request) {
        this.request = request;
    }

    @Override
    public final void onResult(c queue) {
        WAApplication.instance.showLoading(request.activity, false, null);
        List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
        // A null queue gives an empty list, which is still cached and shown, so the next load for
        // that key shows nothing without asking the speaker.
        if (queue != null) {
            for (int i = 0; i < queue.a.size(); i++) {
                MusicTrack2 track = queue.a.get(i);
                track.queueName = queue.b;
                tracks.add(track);
            }
        }
        PlaylistLoader.store(request, tracks);
        PlaylistLoader.show(request, tracks);
    }

    @Override
    public final void onError(Throwable error) {
        // Nothing is cached on an error, so the next load for the key asks the speaker again.
        WAApplication.instance.showLoading(request.activity, false, null);
    }
}
