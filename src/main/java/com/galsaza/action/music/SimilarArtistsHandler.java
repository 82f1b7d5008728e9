/*
 * Fetch handler whose deliver step decodes the body with the platform's default charset and hands
 * the text to MusicApi.parseSimilarArtists.
 */
package com.galsaza.action.music;

/**
 * Caches the artists similar to an artist and hands them to the listener.
 */
final class SimilarArtistsHandler extends CachingFetchHandler {
	SimilarArtistsHandler(FetchCallback listener, String cacheKey) {
		super(listener, cacheKey);
	}

	@Override
	void deliver(byte[] responseBody) {
		MusicApi.parseSimilarArtists(new String(responseBody), listener);
	}
}
