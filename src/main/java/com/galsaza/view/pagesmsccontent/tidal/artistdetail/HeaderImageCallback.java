/*
 * Receives the artist image request's result and, if the fragment's handler exists, posts either a
 * task restoring the placeholder header image or one loading the returned URL.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.action.tidal.RequestCallback;

final class HeaderImageCallback implements RequestCallback {

	final TidalArtistDetailFragment fragment;

	HeaderImageCallback(TidalArtistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure() {
		if (fragment.uiHandler != null) {
			fragment.uiHandler.post(new HeaderImageResetTask(this));
		}
	}

	@Override
	public void onSuccess(String url) {
		if (fragment.uiHandler != null) {
			fragment.uiHandler.post(new HeaderImageUrlTask(this, url));
		}
	}
}
