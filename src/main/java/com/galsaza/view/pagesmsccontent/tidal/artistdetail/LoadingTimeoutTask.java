/*
 * Only hides the artist page's loading indicator. Nothing is redrawn here, so whatever
 * updateContent last drew stays on screen.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.app.WAApplication;

/**
 * The artist's lists did not all come in time: the wait ends and what came shows.
 */
final class LoadingTimeoutTask implements Runnable {
	final TidalArtistDetailFragment fragment;

	LoadingTimeoutTask(TidalArtistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
	}
}
