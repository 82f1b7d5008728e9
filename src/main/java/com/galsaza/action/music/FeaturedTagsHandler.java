/*
 * Only the parsing is its own; caching and null handling come from CachingListHandler.
 */
package com.galsaza.action.music;

/**
 * Caches the featured tags and parses them for the listener.
 */
final class FeaturedTagsHandler extends CachingListHandler {
	FeaturedTagsHandler(ListCallback listener, String cacheKey) {
		super(listener, cacheKey);
	}

	@Override
	void parse(String response) {
		MusicApi.parseFeaturedTags(response, listener);
	}
}
