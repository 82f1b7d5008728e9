package com.galsaza.action.qingting;

/**
 * A LoadTask under the name that the album track list gives PlaybackController.requestAlbumTracks.
 */
public interface AlbumTracksCallback extends LoadTask {
}
