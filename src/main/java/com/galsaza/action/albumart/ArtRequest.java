/*
 * Holds the track in a final field; a null track is accepted here, but AlbumArtQueue.add drops
 * such requests.
 */
package com.galsaza.action.albumart;

import com.galsaza.model.MusicTrack2;

/**
 * A request for the cover art of one track.
 */
public class ArtRequest {
    public final MusicTrack2 track;

    public ArtRequest(MusicTrack2 track) {
        this.track = track;
    }
}
