/*
 * Immutable: the kind is fixed at construction and only read back through getType.
 */
package com.galsaza.model.tidal.favorite;

/**
 * A change of the user's TIDAL favourites of one kind (FavoriteEventType).
 */
public class FavoriteEvent {
	private final int type;

	public FavoriteEvent(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
