/*
 * Adds only a way to build the track's album for navigation.
 */
package com.galsaza.model.qobuz.playlist;

import com.galsaza.model.qobuz.content.QobuzAlbum;
import com.galsaza.model.qobuz.content.QobuzTrack;

/**
 * A track of a playlist, with the album it comes from.
 */
public class QobuzPlaylistTrack extends QobuzTrack
{
    /** The album of the track, as its detail page opens it. */
    public static QobuzAlbum toAlbum(QobuzPlaylistTrack track)
    {
        QobuzAlbum album = new QobuzAlbum();
        // id, albumId and catalogId all take the track's album id; trackCount, duration, discCount
        // and releaseInfo keep their defaults (0, 0, 1 and null).
        album.id = track.albumId;
        album.albumId = track.albumId;
        album.catalogId = track.albumId;
        album.title = track.albumTitle;
        album.artistId = track.artistId;
        album.artistName = track.artistName;
        album.imageUrl = track.coverUrl;
        album.coverUrl = track.coverUrl;
        return album;
    }
}
