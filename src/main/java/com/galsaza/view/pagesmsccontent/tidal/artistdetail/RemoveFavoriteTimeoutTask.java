/*
 * Only hides the artist page's loading indicator. isFavorite and the heart are not touched, so the
 * heart keeps the state it showed before.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.app.WAApplication;

/**
 * Removing the artist from the favourites got no answer in time: the wait ends.
 */
final class RemoveFavoriteTimeoutTask implements Runnable {
	final TidalArtistDetailFragment fragment;

	RemoveFavoriteTimeoutTask(TidalArtistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
	}
}
