/*
 * The body is decoded with the platform charset; an empty string goes to onFailure and any other
 * text to onBio.
 */
package com.galsaza.action.music;

/**
 * Caches an artist's bio (text); an empty bio fails the listener.
 */
final class ArtistBioHandler extends CachingFetchHandler {
	ArtistBioHandler(FetchCallback listener, String cacheKey) {
		super(listener, cacheKey);
	}

	@Override
	void deliver(byte[] responseBody) {
		String bio = new String(responseBody);
		if (bio.length() == 0) {
			listener.onFailure();
		} else {
			listener.onBio(bio);
		}
	}
}
