/*
 * Ties SearchResultCallback to the albums tab, index 2, and to the fragment's album list and
 * counters.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of a TIDAL search for albums (tab 2).
 */
final class AlbumCallback extends SearchResultCallback {

	AlbumCallback(TidalSearchFragment fragment) {
		super(fragment, 2);
	}

	@Override
	final List<MediaItem> results() {
		// The list is null after AlbumKeywordTask clears it, so the first page for a new word
		// starts a fresh list.
		if (fragment.albumResults == null) {
			fragment.albumResults = new ArrayList<MediaItem>();
		}
		return fragment.albumResults;
	}

	@Override
	final void count(int pageSize, int total) {
		fragment.albumsRequested += pageSize;
		fragment.albumsLoaded = total;
	}
}
