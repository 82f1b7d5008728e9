/*
 * Nulls the track list and zeroes tracksLoaded, so the next TrackCallback answer starts a new list
 * through results().
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

/**
 * A new search word for the tracks tab: its earlier results and counts go.
 */
final class TrackKeywordTask implements Runnable {
	final TidalSearchFragment fragment;

	TrackKeywordTask(TidalSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.trackResults = null;
		fragment.tracksLoaded = 0;
	}
}
