/*
 * Wraps the genre page's addPlaylistsHeader in a Runnable so it can be posted and run later
 * instead of being called at once.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

/**
 * Adds the genre page's "Playlists" title above the playlist rows that load.
 */
final class DataLoadRunnable implements Runnable {
	final GenreDetailFragment fragment;

	DataLoadRunnable(GenreDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		GenreDetailFragment.addPlaylistsHeader(fragment);
	}
}
