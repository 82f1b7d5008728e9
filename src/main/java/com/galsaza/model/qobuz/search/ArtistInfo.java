/*
 * A search-result artist whose convert packs it into a catalog.QobuzAlbum.
 */
package com.galsaza.model.qobuz.search;

import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.catalog.QobuzAlbum;

/**
 * An artist row of the search results (itemType and viewType as in AlbumInfo).
 */
public class ArtistInfo extends MediaItem
{
    public String name = "";
    public String albumCount = "";
    public String imageUrl = "";
    public String groupTitle = "";
    public int itemType = -1;
    public int viewType = -1;

    /** The artist as the artist page opens it. */
    public static QobuzAlbum convert(ArtistInfo info)
    {
        // Only artistId, artistName and imageUrl are set; the row's id becomes artistId, while the
        // album's own id, albumId and title stay empty.
        QobuzAlbum album = new QobuzAlbum();
        album.artistId = info.id;
        album.artistName = info.name;
        album.imageUrl = info.imageUrl;
        return album;
    }
}
