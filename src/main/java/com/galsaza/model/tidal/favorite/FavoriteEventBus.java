/*
 * A single shared Observable. post drops a null event; otherwise it notifies the observers with a
 * new TidalMyMusicEvent of the same kind.
 */
package com.galsaza.model.tidal.favorite;

import com.galsaza.model.tidal.event.TidalMyMusicEvent;

import java.util.Observable;

/**
 * Tells the TIDAL pages (its observers) that the user's favourites of one kind changed, as a
 * TidalMyMusicEvent, so that the favourites page loads that kind again.
 */
public final class FavoriteEventBus extends Observable {
	private static final FavoriteEventBus instance = new FavoriteEventBus();

	public static FavoriteEventBus getInstance() {
		return instance;
	}

	public void post(FavoriteEvent event) {
		if (event == null) {
			return;
		}
		// Observable notifies only after setChanged, so without this call the observers would
		// never run.
		setChanged();
		notifyObservers(new TidalMyMusicEvent(event.getType()));
	}
}
