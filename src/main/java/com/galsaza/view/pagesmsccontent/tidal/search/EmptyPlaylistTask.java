/*
 * Shows tab 3 with a new empty list instead of clearing playlistResults, so the stored results and
 * counts stay as they were.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;

/**
 * A blank search word on the playlists tab: the tab shows no results.
 */
final class EmptyPlaylistTask implements Runnable {
	final TidalSearchFragment fragment;

	EmptyPlaylistTask(TidalSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.showResults(3, new ArrayList<MediaItem>());
	}
}
