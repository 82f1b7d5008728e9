/*
 * Despite its name it holds an album, since it inherits from release.QobuzAlbum.
 */
package com.galsaza.model.qobuz;

import com.galsaza.model.qobuz.content.QobuzAlbum;

/**
 * An album of the new releases list page (a release card).
 */
public class QobuzTrackItem extends com.galsaza.model.qobuz.release.QobuzAlbum
{
    /** The album as its detail page opens it. */
    public static QobuzAlbum toAlbum(QobuzTrackItem item)
    {
        // Works because release.QobuzAlbum extends content.QobuzAlbum; no copy is made.
        return item;
    }
}
