/*
 * Ties SearchResultCallback to the playlists tab, index 3, and to the fragment's playlist list and
 * counters.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of a TIDAL search for playlists (tab 3).
 */
final class PlaylistCallback extends SearchResultCallback {

	PlaylistCallback(TidalSearchFragment fragment) {
		super(fragment, 3);
	}

	@Override
	final List<MediaItem> results() {
		// The list is null after PlaylistKeywordTask clears it, so the first page for a new word
		// starts a fresh list here.
		if (fragment.playlistResults == null) {
			fragment.playlistResults = new ArrayList<MediaItem>();
		}
		return fragment.playlistResults;
	}

	@Override
	final void count(int pageSize, int total) {
		fragment.playlistsRequested += pageSize;
		fragment.playlistsLoaded = total;
	}
}
