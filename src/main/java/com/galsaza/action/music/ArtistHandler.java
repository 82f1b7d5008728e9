/*
 * Parses the body as one JSON object through JsonParser.parseArtist; malformed JSON or a missing
 * id goes to onFailure instead.
 */
package com.galsaza.action.music;

/**
 * Caches a catalogue artist and hands it to the listener.
 */
final class ArtistHandler extends CachingFetchHandler {
	ArtistHandler(FetchCallback listener, String cacheKey) {
		super(listener, cacheKey);
	}

	@Override
	void deliver(byte[] responseBody) {
		try {
			listener.onResult(JsonParser.parseArtist(new org.json.JSONObject(new String(responseBody))));
		} catch (org.json.JSONException e) {
			listener.onFailure();
		}
	}
}
