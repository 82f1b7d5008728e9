/*
 * List handler for each public track list named above, all read by one parser: parse hands the
 * text and listener to MusicApi.parseTrackList.
 */
package com.galsaza.action.music;

/**
 * Caches a public track list (top tracks, an artist's, a genre's, a playlist's or an album's) and parses it for the listener.
 */
final class TopTracksHandler extends CachingListHandler {
	TopTracksHandler(ListCallback listener, String cacheKey) {
		super(listener, cacheKey);
	}

	@Override
	void parse(String response) {
		MusicApi.parseTrackList(response, listener);
	}
}
