/*
 * Mirrors AlbumTracksCallback for removal: success posts a change to not favourite, while failure
 * posts no change, so favorite stays true and the heart keeps its state.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.action.tidal.RequestCallback;

/**
 * The answer of removing the page's album or playlist from the favourites.
 */
final class PlaylistTracksCallback implements RequestCallback {
	final TidalTracksFragment fragment;

	PlaylistTracksCallback(TidalTracksFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(String body) {
		fragment.handler.post(new FavoriteChangedRunnable(fragment, true, false));
	}

	@Override
	public final void onFailure() {
		fragment.handler.post(new FavoriteChangedRunnable(fragment, false, true));
	}
}
