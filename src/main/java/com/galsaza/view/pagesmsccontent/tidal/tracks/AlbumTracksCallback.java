/*
 * Posts a FavoriteChangedRunnable to the fragment's handler for either outcome. Success marks the
 * page a favourite, and failure reports no change, so its false favourite value goes unused.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.action.tidal.RequestCallback;

/**
 * The answer of adding the page's album or playlist to the favourites.
 */
final class AlbumTracksCallback implements RequestCallback {
	final TidalTracksFragment fragment;

	AlbumTracksCallback(TidalTracksFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(String body) {
		fragment.handler.post(new FavoriteChangedRunnable(fragment, true, true));
	}

	@Override
	public final void onFailure() {
		fragment.handler.post(new FavoriteChangedRunnable(fragment, false, false));
	}
}
