/*
 * Shows tab 2 with a new empty list instead of clearing albumResults, so the stored results and
 * counts stay as they were.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;

/**
 * A blank search word on the albums tab: the tab shows no results.
 */
final class EmptyAlbumTask implements Runnable {
	final TidalSearchFragment fragment;

	EmptyAlbumTask(TidalSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.showResults(2, new ArrayList<MediaItem>());
	}
}
