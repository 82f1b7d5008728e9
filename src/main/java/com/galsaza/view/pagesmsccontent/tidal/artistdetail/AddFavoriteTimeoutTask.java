/*
 * Hides the loading indicator on the artist page's activity when adding the artist to the
 * favourites gets no reply in time.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.app.WAApplication;

/**
 * Adding the artist to the favourites got no answer in time: the wait ends.
 */
final class AddFavoriteTimeoutTask implements Runnable {
	final TidalArtistDetailFragment fragment;

	AddFavoriteTimeoutTask(TidalArtistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
	}
}
