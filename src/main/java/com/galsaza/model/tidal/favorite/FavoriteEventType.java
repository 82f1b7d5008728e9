/*
 * Distinct int kinds from 0 to 3; events carry these values, and TidalMyMusicEventType aliases
 * them.
 */
package com.galsaza.model.tidal.favorite;

/**
 * The kinds of TIDAL favourites that a change concerns.
 */
public class FavoriteEventType {
	public static final int PLAYLIST = 0;
	public static final int ARTIST = 1;
	public static final int ALBUM = 2;
	public static final int TRACK = 3;
}
