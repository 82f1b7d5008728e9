/*
 * A search-result track whose convert builds the track's album for the detail page.
 */
package com.galsaza.model.qobuz.search;

import com.galsaza.model.qobuz.content.QobuzAlbum;
import com.galsaza.model.qobuz.content.QobuzTrack;

/**
 * A track row of the search results (itemType and viewType as in AlbumInfo).
 */
public class QobuzTrackEntry extends QobuzTrack
{
    public int itemType = -1;
    public int viewType = -1;

    /** The album of the track, as its detail page opens it. */
    public static QobuzAlbum convert(QobuzTrackEntry entry)
    {
        // Builds a new album rather than returning this object: id, albumId and catalogId all take
        // albumId, the cover goes to both imageUrl and coverUrl, and trackCount, duration and
        // releaseInfo keep their defaults.
        QobuzAlbum album = new QobuzAlbum();
        album.id = entry.albumId;
        album.albumId = entry.albumId;
        album.catalogId = entry.albumId;
        album.title = entry.albumTitle;
        album.artistId = entry.artistId;
        album.artistName = entry.artistName;
        album.imageUrl = entry.coverUrl;
        album.coverUrl = entry.coverUrl;
        return album;
    }
}
