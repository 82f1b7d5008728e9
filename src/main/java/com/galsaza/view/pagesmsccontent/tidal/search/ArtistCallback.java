/*
 * Ties SearchResultCallback to the artists tab, index 0, and to the fragment's artist list and
 * counters.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of a TIDAL search for artists (tab 0).
 */
final class ArtistCallback extends SearchResultCallback {

	ArtistCallback(TidalSearchFragment fragment) {
		super(fragment, 0);
	}

	@Override
	final List<MediaItem> results() {
		// The list is null after ArtistKeywordTask clears it, so the first page for a new word
		// starts a fresh list here.
		if (fragment.artistResults == null) {
			fragment.artistResults = new ArrayList<MediaItem>();
		}
		return fragment.artistResults;
	}

	@Override
	final void count(int pageSize, int total) {
		fragment.artistsRequested += pageSize;
		fragment.artistsLoaded = total;
	}
}
