/*
 * Aliases of FavoriteEventType's constants, so a tab constant equals the type of the event for
 * that tab; for example, ALBUMS is 2.
 */
package com.galsaza.model.tidal.event;

import com.galsaza.model.tidal.favorite.FavoriteEventType;

/**
 * The kinds of TIDAL favourites as the favourites page's tabs name them.
 */
public class TidalMyMusicEventType {
	public static final int PLAYLISTS = FavoriteEventType.PLAYLIST;
	public static final int ARTISTS = FavoriteEventType.ARTIST;
	public static final int ALBUMS = FavoriteEventType.ALBUM;
	public static final int TRACKS = FavoriteEventType.TRACK;
}
