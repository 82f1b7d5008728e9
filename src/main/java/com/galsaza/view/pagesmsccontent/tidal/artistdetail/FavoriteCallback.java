/*
 * Receives the result of a favorite request for the artist page and posts the matching UI task to
 * the fragment's handler: a reset task on failure, an update task on success.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.action.tidal.RequestCallback;

final class FavoriteCallback implements RequestCallback {

	final TidalArtistDetailFragment fragment;

	FavoriteCallback(TidalArtistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure() {
		if (fragment.uiHandler != null) {
			fragment.uiHandler.post(new FavoriteResetTask(this));
		}
	}

	@Override
	public void onSuccess(String path) {
		if (fragment.uiHandler != null) {
			fragment.uiHandler.post(new FavoriteUpdateTask(this));
		}

	}
}
