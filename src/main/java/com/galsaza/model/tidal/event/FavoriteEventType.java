package com.galsaza.model.tidal.event;

/**
 * The kinds of TIDAL favourites, under the name the artist page uses.
 */
public class FavoriteEventType extends com.galsaza.model.tidal.favorite.FavoriteEventType {
}
