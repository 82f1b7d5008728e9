package com.galsaza.action.music;

/**
 * Caches a catalogue genre and hands it to the listener.
 */
final class GenreHandler extends CachingFetchHandler {
	GenreHandler(FetchCallback listener, String cacheKey) {
		super(listener, cacheKey);
	}

	@Override
	void deliver(byte[] responseBody) {
		MusicApi.parseGenre(new String(responseBody), listener);
	}
}
