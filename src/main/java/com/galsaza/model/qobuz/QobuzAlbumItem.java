/*
 * Adds only a conversion; all album fields come from content.QobuzAlbum through AlbumItem.
 */
package com.galsaza.model.qobuz;

import com.galsaza.model.qobuz.album.AlbumItem;
import com.galsaza.model.qobuz.content.QobuzAlbum;

/**
 * An album of a featured album list page (an album card).
 */
public class QobuzAlbumItem extends AlbumItem
{
    /** The album as its detail page opens it. */
    public static QobuzAlbum toAlbum(QobuzAlbumItem item)
    {
        // Returns the same object, only upcast, so edits to the result change the card itself.
        return item;
    }
}
