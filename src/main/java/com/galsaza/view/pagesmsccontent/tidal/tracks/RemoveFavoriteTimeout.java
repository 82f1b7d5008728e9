/*
 * Takes the same steps as AddFavoriteTimeout: it hides the loading indicator and finishes the
 * refresh layout, leaving the favorite field and the heart as they were.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.app.WAApplication;

/**
 * Removing from the favourites got no answer in time: the wait ends.
 */
final class RemoveFavoriteTimeout implements Runnable {
	final TidalTracksFragment fragment;

	RemoveFavoriteTimeout(TidalTracksFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		fragment.finishRefresh();
	}
}
