/*
 * List handler whose parse step hands the response text and the listener to
 * MusicApi.parseArtistList; that is all it adds.
 */
package com.galsaza.action.music;

/**
 * Caches a public artist list (top artists, a genre's) and parses it for the listener.
 */
final class TopArtistsHandler extends CachingListHandler {
	TopArtistsHandler(ListCallback listener, String cacheKey) {
		super(listener, cacheKey);
	}

	@Override
	void parse(String response) {
		MusicApi.parseArtistList(response, listener);
	}
}
