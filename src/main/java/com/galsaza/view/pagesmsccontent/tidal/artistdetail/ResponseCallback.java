/*
 * Sets the artist page's favourite flag from the user's favourite artists, then has the fragment
 * show it through postFavoriteState.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.model.tidal.MediaItem;

import java.util.List;

/**
 * The user's favourite artists: whether the page's artist is among them sets the heart.
 */
final class ResponseCallback implements SearchCallback {
	final TidalArtistDetailFragment fragment;

	ResponseCallback(TidalArtistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(String key, int total, List<MediaItem> items) {
		// The flag changes on the callback's thread, and showing it on the heart is left to
		// postFavoriteState.
		fragment.isFavorite = fragment.isArtistInFavorites(items);
		fragment.postFavoriteState();
	}

	@Override
	public final void onError() {
	}
}
