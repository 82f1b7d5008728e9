/*
 * Template for the handlers of one catalogue item. onSuccess caches first, then calls the
 * subclass's deliver only when a listener exists, so subclasses never need to check for null.
 */
package com.galsaza.action.music;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.CacheEntry;

import org.apache.http.Header;

/**
 * The common part of the handlers of one catalogue entry (artist, track, bio, genre, similar
 * artists): a failure or an empty answer fails the listener; an answer is cached (shared, no user
 * id) and handed to deliver(), when there is a listener.
 */
abstract class CachingFetchHandler extends HttpCallback {
	final FetchCallback listener;
	final String cacheKey;

	CachingFetchHandler(FetchCallback listener, String cacheKey) {
		this.listener = listener;
		this.cacheKey = cacheKey;
	}

	/** Gives the listener (not null) what the answer holds. */
	abstract void deliver(byte[] responseBody);

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (listener != null) {
			listener.onFailure();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		if (responseBody == null) {
			// A null body is sent on to onFailure with no error, so the listener has one failure
			// path.
			onFailure(statusCode, headers, null, null);
			return;
		}
		// Caching happens even when there is no listener, so a request made without one still
		// fills the cache.
		cache(cacheKey, responseBody);
		if (listener != null) {
			deliver(responseBody);
		}
	}

	/** Caches an answer under key, shared (no user id). */
	static void cache(String key, byte[] responseBody) {
		CacheEntry entry = new CacheEntry();
		entry.key = key;
		entry.content = responseBody;
		// An empty user id marks the entry as shared; ApiRequester stores it under a space
		// followed by cacheKey.
		entry.userId = "";
		ApiRequester.getInstance().cacheResponse(entry);
	}
}
