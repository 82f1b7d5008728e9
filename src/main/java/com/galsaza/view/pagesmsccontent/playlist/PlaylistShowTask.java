/*
 * Posted by PlaylistLoader.show. The request's songs list is refilled in place, so whatever holds
 * that same list sees the new tracks.
 */
package com.galsaza.view.pagesmsccontent.playlist;

import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlaylistRequest;

import java.util.List;

/**
 * Replaces a request's songs with the loaded tracks and redraws its list; runs on the screen's
 * thread.
 */
final class PlaylistShowTask implements Runnable {
    final PlaylistRequest request;
    final List<MusicTrack2> tracks;

    PlaylistShowTask(PlaylistRequest request, List<MusicTrack2> tracks) {
        this.request = request;
        this.tracks = tracks;
    }

    @Override
    public final void run() {
        // With no songs list the tracks are not kept, but the list is still refreshed.
        if (request.songs != null) {
            request.songs.clear();
            request.songs.addAll(tracks);
        }
        PlaylistLoader.refresh(request);
    }
}
