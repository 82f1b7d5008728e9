/*
 * Template for the list handlers, parallel to CachingFetchHandler. The differences are that its
 * ListCallback receives the error Throwable, and an empty answer is reported as a success with a
 * null list instead of as a failure.
 */
package com.galsaza.action.music;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.CacheEntry;

import java.util.List;

import org.apache.http.Header;

/**
 * The common part of the handlers of a public list (featured tags, a tag's playlists, artists,
 * tracks): no answer gives the listener a null list; an answer is cached (shared, no user id) and
 * handed to parse(), when there is a listener.
 */
abstract class CachingListHandler extends HttpCallback {
	final ListCallback listener;
	final String cacheKey;

	CachingListHandler(ListCallback listener, String cacheKey) {
		this.listener = listener;
		this.cacheKey = cacheKey;
	}

	/** Parses the answer for the listener (not null). */
	abstract void parse(String response);

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (listener != null) {
			listener.onFailure(error);
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		if (responseBody == null && listener != null) {
			// The cast to List picks which onSuccess overload receives the null; with no listener,
			// a null body does nothing at all.
			listener.onSuccess((List) null);
		} else if (responseBody != null) {
			CacheEntry entry = new CacheEntry();
			entry.key = cacheKey;
			entry.content = responseBody;
			entry.userId = "";
			// Caches the same way as CachingFetchHandler.cache, under an empty user id, written
			// inline.
			ApiRequester.getInstance().cacheResponse(entry);
			if (listener != null) {
				parse(new String(responseBody));
			}
		}
	}
}
