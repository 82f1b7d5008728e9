/*
 * Carries only the kind; FavoriteEventBus builds one of these from each event it posts.
 */
package com.galsaza.model.tidal.event;

/**
 * A change of the user's TIDAL favourites as the favourites page observes it.
 */
public class TidalMyMusicEvent extends com.galsaza.model.tidal.favorite.FavoriteEvent {
	public TidalMyMusicEvent(int type) {
		super(type);
	}
}
