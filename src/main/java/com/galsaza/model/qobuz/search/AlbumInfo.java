/*
 * A search-result album that carries the list's row markers; convert hands it on unchanged.
 */
package com.galsaza.model.qobuz.search;

import com.galsaza.model.qobuz.content.QobuzAlbum;

/**
 * An album row of the search results. itemType -1 is a result, 1 the section's title and 2 its
 * "see all" row; viewType -1 takes the list's default row for albums.
 */
public class AlbumInfo extends QobuzAlbum
{
    public int itemType = -1;
    public int viewType = -1;
    public String explicitText = "";

    /** The album as its detail page opens it. */
    public static QobuzAlbum convert(AlbumInfo info)
    {
        // Returns the same object upcast, so itemType and viewType stay on it.
        return info;
    }
}
