/*
 * Fetch handler that reads the body as one JSON object and reports the track that
 * JsonParser.parseTrack makes of it.
 */
package com.galsaza.action.music;

/**
 * Caches a catalogue track and hands it to the listener.
 */
final class TrackHandler extends CachingFetchHandler {
	TrackHandler(FetchCallback listener, String cacheKey) {
		super(listener, cacheKey);
	}

	@Override
	void deliver(byte[] responseBody) {
		try {
			listener.onResult(JsonParser.parseTrack(new org.json.JSONObject(new String(responseBody))));
		} catch (org.json.JSONException e) {
			listener.onFailure();
		}
	}
}
