/*
 * Resets the album tab's state on the fragment so that SearchResultCallback's results() makes a
 * new list for the next answer.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

/**
 * A new search word for the albums tab: its earlier results and counts go.
 */
final class AlbumKeywordTask implements Runnable {
	final TidalSearchFragment fragment;

	AlbumKeywordTask(TidalSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.albumResults = null;
		fragment.albumsLoaded = 0;
	}
}
