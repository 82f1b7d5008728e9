/*
 * Shows tab 1 with a new empty list instead of clearing trackResults, so the stored results and
 * counts stay as they were.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;

/**
 * A blank search word on the tracks tab: the tab shows no results.
 */
final class EmptyTrackTask implements Runnable {
	final TidalSearchFragment fragment;

	EmptyTrackTask(TidalSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.showResults(1, new ArrayList<MediaItem>());
	}
}
