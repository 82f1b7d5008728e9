/*
 * Hides the loading indicator and finishes the refresh layout; the favorite field and the heart
 * are left as they were.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.app.WAApplication;

/**
 * Adding to the favourites got no answer in time: the wait ends.
 */
final class AddFavoriteTimeout implements Runnable {
	final TidalTracksFragment fragment;

	AddFavoriteTimeout(TidalTracksFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		fragment.finishRefresh();
	}
}
