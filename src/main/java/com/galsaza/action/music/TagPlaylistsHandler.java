/*
 * List handler whose parse step hands the response text and the listener to
 * MusicApi.parsePlaylistList.
 */
package com.galsaza.action.music;

/**
 * Caches a tag's playlist list and parses it for the listener.
 */
final class TagPlaylistsHandler extends CachingListHandler {
	TagPlaylistsHandler(ListCallback listener, String cacheKey) {
		super(listener, cacheKey);
	}

	@Override
	void parse(String response) {
		MusicApi.parsePlaylistList(response, listener);
	}
}
