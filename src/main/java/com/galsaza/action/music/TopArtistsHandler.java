package com.galsaza.action.music;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.CacheEntry;

import java.util.List;

import org.apache.http.Header;

/**
 * Caches a public artist list (top artists, a genre's) and parses it for the listener.
 */
final class TopArtistsHandler extends HttpCallback {
	final ListCallback listener;
	final String cacheKey;

	TopArtistsHandler(ListCallback listener, String cacheKey) {
		this.listener = listener;
		this.cacheKey = cacheKey;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (listener != null) {
			listener.onFailure(error);
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		if (responseBody == null && listener != null) {
			listener.onSuccess((List) null);
		} else if (responseBody != null) {
			CacheEntry entry = new CacheEntry();
			entry.key = cacheKey;
			entry.content = responseBody;
			entry.userId = "";
			ApiRequester.getInstance().cacheResponse(entry);
			if (listener != null) {
				MusicApi.parseArtistList(new String(responseBody), listener);
			}
		}
	}
}
