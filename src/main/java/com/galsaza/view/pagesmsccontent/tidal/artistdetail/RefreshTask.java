/*
 * Redraws the artist page through updateContent. PlaybackCallback posts one after every list
 * answer or error.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

/**
 * Shows the artist's lists as they are now (the sections with entries).
 */
final class RefreshTask implements Runnable {
	final TidalArtistDetailFragment fragment;

	RefreshTask(TidalArtistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.updateContent();
	}
}
