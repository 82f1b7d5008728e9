/*
 * Answer interface for ChannelLoader.loadAlbums; AlbumListCallback calls one of these two methods
 * for each reply it gets.
 */
package com.galsaza.action.ttpod;

import com.galsaza.model.MusicTrack2;

import java.util.List;

/**
 * Answer to a request for a singer's albums: the albums (each as a track naming its album), or
 * the failure.
 */
public interface AlbumLoadCallback {
    void onLoaded(List<MusicTrack2> albums);

    void onFailure();
}
