/*
 * Ties SearchResultCallback to the tracks tab, index 1, and to the fragment's track list and
 * counters.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of a TIDAL search for tracks (tab 1).
 */
final class TrackCallback extends SearchResultCallback {

	TrackCallback(TidalSearchFragment fragment) {
		super(fragment, 1);
	}

	@Override
	final List<MediaItem> results() {
		// The list is null after TrackKeywordTask clears it, so the first page for a new word
		// starts a fresh list here.
		if (fragment.trackResults == null) {
			fragment.trackResults = new ArrayList<MediaItem>();
		}
		return fragment.trackResults;
	}

	@Override
	final void count(int pageSize, int total) {
		fragment.tracksRequested += pageSize;
		fragment.tracksLoaded = total;
	}
}
