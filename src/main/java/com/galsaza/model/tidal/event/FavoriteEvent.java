/*
 * Only passes the kind on to the favorite package's FavoriteEvent and adds no state.
 */
package com.galsaza.model.tidal.event;

/**
 * A change of the user's TIDAL favourites, under the name the artist page uses.
 */
public class FavoriteEvent extends com.galsaza.model.tidal.favorite.FavoriteEvent {
	public FavoriteEvent(int type) {
		super(type);
	}
}
