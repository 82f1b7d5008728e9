package com.galsaza.action.music;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.CacheEntry;

import org.apache.http.Header;

/**
 * Caches an artist's bio (text); an empty bio fails the listener.
 */
final class ArtistBioHandler extends HttpCallback {
	final FetchCallback listener;
	final String cacheKey;

	ArtistBioHandler(FetchCallback listener, String cacheKey) {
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
			String bio = new String(responseBody);
			if (bio.length() == 0) {
				listener.onFailure();
			} else {
				listener.onBio(bio);
			}
		}
	}
}
