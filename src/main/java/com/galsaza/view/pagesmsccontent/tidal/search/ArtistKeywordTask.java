/*
 * Nulls the artist list and zeroes artistsLoaded, so the next ArtistCallback answer starts a new
 * list through results().
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

/**
 * A new search word for the artists tab: its earlier results and counts go.
 */
final class ArtistKeywordTask implements Runnable {
	final TidalSearchFragment fragment;

	ArtistKeywordTask(TidalSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.artistResults = null;
		fragment.artistsLoaded = 0;
	}
}
