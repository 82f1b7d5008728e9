package com.galsaza.model.qobuz.album;

import com.galsaza.model.qobuz.content.QobuzAlbum;

/**
 * An album card of an album list; the same album as content.QobuzAlbum.
 */
public class AlbumItem extends QobuzAlbum
{
}
