/*
 * Inherits all track fields and toMusicTrack, and adds one text field.
 */
package com.galsaza.model.qobuz.favorite;

import com.galsaza.model.qobuz.content.QobuzTrack;

/**
 * A track among the user's favourites; itemId holds its track id.
 */
public class FavoriteTrack extends QobuzTrack
{
    public String itemId = "";
}
