/*
 * Receives each of the artist's list answers and stores the items in the fragment field that the
 * key names. It then posts a RefreshTask, so the page redraws with whatever has arrived so far.
 * Every answer and every error triggers a redraw, so the lists may arrive in any order.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.action.tidal.MusicRequest;
import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.model.tidal.MediaItem;

import java.util.List;

/**
 * One of the artist's lists (key "Tracks", "ALBUMS", "EPSANDSINGLES" or "COMPILATIONS"): kept and
 * shown; with the top tracks in, the user's favourite artists are asked for to set the heart.
 */
final class PlaybackCallback implements SearchCallback {
	final TidalArtistDetailFragment fragment;

	PlaybackCallback(TidalArtistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(String key, int total, List<MediaItem> items) {
		// Once the fragment has set requestCanceled, late answers are dropped without being stored
		// or redrawn.
		if (fragment.requestCanceled) {
			return;
		}
		if (key.equals("Tracks")) {
			fragment.tracks = items;
			// The favourite-artists lookup starts only after the top tracks arrive, and only when
			// loginInfo is set.
			if (fragment.loginInfo != null) {
				MusicRequest.requestFavorites(fragment.loginInfo.userId, "artists", fragment.loginInfo.sessionId, "320x214", 9999, fragment.responseCallback);
			}
		} else if (key.equals("ALBUMS")) {
			fragment.albums = items;
		} else if (key.equals("EPSANDSINGLES")) {
			fragment.epsAndSingles = items;
		} else {
			// Any key other than the three above lands here, so an unexpected key overwrites
			// compilations.
			fragment.compilations = items;
		}
		fragment.uiHandler.post(new RefreshTask(fragment));
	}

	@Override
	public final void onError() {
		// Errors store nothing but still redraw, and this path does not check requestCanceled.
		fragment.uiHandler.post(new RefreshTask(fragment));
	}
}
