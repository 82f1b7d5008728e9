package com.galsaza.model.qobuz.catalog;

/**
 * A Qobuz album under the name the search pages import; the same album as
 * content.QobuzAlbum.
 */
public class QobuzAlbum extends com.galsaza.model.qobuz.content.QobuzAlbum
{
}
