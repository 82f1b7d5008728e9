/*
 * Nulls the playlist list and zeroes playlistsLoaded, so the next PlaylistCallback answer starts a
 * new list through results().
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

/**
 * A new search word for the playlists tab: its earlier results and counts go.
 */
final class PlaylistKeywordTask implements Runnable {
	final TidalSearchFragment fragment;

	PlaylistKeywordTask(TidalSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.playlistResults = null;
		fragment.playlistsLoaded = 0;
	}
}
