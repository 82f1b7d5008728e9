/*
 * Adds no fields or behaviour; the album track is stored as ArtRequest.track.
 */
package com.galsaza.action.albumart;

import com.galsaza.model.MusicTrack2;

/**
 * Another name of ArtRequest, for the album that is playing.
 */
public class AlbumArtRequest extends ArtRequest {

    public AlbumArtRequest(MusicTrack2 albumInfo) {
        super(albumInfo);
    }
}
