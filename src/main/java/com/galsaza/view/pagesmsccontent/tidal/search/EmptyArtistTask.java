/*
 * Shows tab 0 with a new empty list instead of clearing artistResults, so the stored results and
 * counts stay as they were.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;

/**
 * A blank search word on the artists tab: the tab shows no results.
 */
final class EmptyArtistTask implements Runnable {
	final TidalSearchFragment fragment;

	EmptyArtistTask(TidalSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.showResults(0, new ArrayList<MediaItem>());
	}
}
