/*
 * Moves the answer to the user's collection request onto the fragment's handler. Success posts
 * FirstLoadResultApplier to compute the favorite flag; failure only redraws the heart from the
 * current flag. With no handler, neither does anything.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.model.tidal.MediaItem;

import java.util.List;

final class FirstLoadCallback implements SearchCallback {
	final TidalTracksFragment fragment;
	
	FirstLoadCallback(TidalTracksFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure() {
		if (fragment.handler != null) {
			Runnable drun = new FavoriteButtonUpdater(fragment);
			fragment.handler.post(drun);
		}
	}

	@Override
	public void onSuccess(String opertype, int what, List<MediaItem> mediaItems) {
		if (fragment.handler != null) {
			Runnable drun = new FirstLoadResultApplier(this, mediaItems);
			fragment.handler.post(drun);
		}
	}
}
