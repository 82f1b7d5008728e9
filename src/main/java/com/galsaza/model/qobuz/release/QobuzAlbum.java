package com.galsaza.model.qobuz.release;

/**
 * A featured or newly released album as the release list shows it; the same album as
 * content.QobuzAlbum.
 */
public class QobuzAlbum extends com.galsaza.model.qobuz.content.QobuzAlbum
{
}
