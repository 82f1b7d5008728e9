/*
 * A stateless singleton that hands each event, unchanged, to the shared FavoriteEventBus; the bus
 * re-posts it to its observers as a TidalMyMusicEvent.
 */
package com.galsaza.model.tidal.event;

import com.galsaza.model.tidal.favorite.FavoriteEventBus;

/**
 * Posts a change of the user's TIDAL favourites to the FavoriteEventBus, under the name the artist
 * page uses.
 */
public final class FavoriteChangeNotifier {
	/**
	 * Created when the class loads, so getInstance never returns null.
	 */
	private static final FavoriteChangeNotifier instance = new FavoriteChangeNotifier();

	public static FavoriteChangeNotifier getInstance() {
		return instance;
	}

	public void notifyChanged(com.galsaza.model.tidal.favorite.FavoriteEvent event) {
		FavoriteEventBus.getInstance().post(event);
	}
}
