/*
 * Requests the signed-in user's collection of the same type as the shown content, so that
 * FirstLoadCallback can tell whether that content is a favorite.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.action.tidal.MusicRequest;

final class DelayedTrackLoader implements Runnable {
	final TidalTracksFragment fragment;
	
	DelayedTrackLoader(TidalTracksFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Playlists ask for 20 items with 320x214 images, albums for 100 at 160x160, and artists
		// for 100 at 320x214. Any other type sends no request, and the heart keeps its default.
		if (fragment.contentType.equals("playlists")) {
			MusicRequest.requestPlaylists(fragment.userInfo.userId, "playlists", fragment.userInfo.countryCode, "320x214", 20, fragment.listCallback);
		} else if (fragment.contentType.equals("albums")) {
			MusicRequest.requestCollection(fragment.userInfo.userId, "albums", fragment.userInfo.countryCode, "160x160", 100, fragment.listCallback);
		} else if (fragment.contentType.equals("artists")) {
			MusicRequest.requestCollection(fragment.userInfo.userId, "artists", fragment.userInfo.countryCode, "320x214", 100, fragment.listCallback);
		}
	}
}
