/*
 * Inherits all album fields and adds one text field that defaults to empty.
 */
package com.galsaza.model.qobuz.favorite;

import com.galsaza.model.qobuz.content.QobuzAlbum;

/**
 * An album among the user's favourites; itemId holds its album id.
 */
public class FavoriteAlbum extends QobuzAlbum
{
    public String itemId = "";
}
