/*
 * The map key is the user id, a space, then the URL. Shared entries use an empty user id, so their
 * keys start with a space.
 */
package com.galsaza.action.music;

import com.galsaza.model.CacheEntry;

import java.util.HashMap;
import java.util.Map;

/**
 * The response cache of the Napster (Rhapsody) API: bodies kept in memory by address and member,
 * so that a page shows the last answer at once while the request runs again.
 */
public final class ApiRequester {
	private static final ApiRequester instance = new ApiRequester();
	private final Map<String, CacheEntry> entries = new HashMap<String, CacheEntry>();

	private ApiRequester() {
	}

	public static ApiRequester getInstance() {
		return instance;
	}

	/** The entry of url for the member; an empty entry (no header) when none is kept. */
	public synchronized CacheEntry getCached(String url, String userId) {
		CacheEntry entry = entries.get(userId + " " + url);
		// Never returns null, so callers test the entry's fields instead of the reference.
		return entry != null ? entry : new CacheEntry();
	}

	public synchronized void cacheResponse(CacheEntry entry) {
		if (entry.content == null) {
			return;
		}
		// content is copied to body, and header is set to the time of storing in milliseconds; the
		// entry object passed in is the one kept, not a copy.
		entry.body = entry.content;
		entry.header = String.valueOf(System.currentTimeMillis());
		entries.put(entry.userId + " " + entry.key, entry);
	}
}
