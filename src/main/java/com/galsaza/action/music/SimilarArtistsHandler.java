package com.galsaza.action.music;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.CacheEntry;

import org.apache.http.Header;

/**
 * Caches the artists similar to an artist and hands them to the listener.
 */
final class SimilarArtistsHandler extends HttpCallback {
	final FetchCallback listener;
	final String cacheKey;

	SimilarArtistsHandler(FetchCallback listener, String cacheKey) {
		this.listener = listener;
		this.cacheKey = cacheKey;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (listener != null) {
			listener.onFailure();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		if (responseBody == null) {
			onFailure(statusCode, headers, null, null);
			return;
		}
		CacheEntry entry = new CacheEntry();
		entry.key = cacheKey;
		entry.content = responseBody;
		entry.userId = "";
		ApiRequester.getInstance().cacheResponse(entry);
		if (listener != null) {
			MusicApi.parseSimilarArtists(new String(responseBody), listener);
		}
	}
}
