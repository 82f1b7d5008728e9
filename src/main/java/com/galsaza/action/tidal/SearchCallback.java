/*
 * Each success default calls the next in a cycle, onResult to onSuccess to onTracksLoaded and
 * back, and the error defaults form a cycle of their own. An implementer must override at least
 * one method in each cycle, or a call recurses until StackOverflowError.
 */
package com.galsaza.action.tidal;

import com.galsaza.model.tidal.MediaItem;

import java.util.List;

/**
 * The answer of a TIDAL list request: the request's key (the list type or search word), the
 * total that the service holds and the items of this page. The pages implement it under several
 * names; each name forwards to the next until the one that a page implements.
 */
public interface SearchCallback {
	default void onResult(String key, int total, List<MediaItem> items) {
		onSuccess(key, total, items);
	}

	default void onSuccess(String key, int total, List<MediaItem> items) {
		onTracksLoaded(key, total, items);
	}

	default void onTracksLoaded(String key, int total, List<MediaItem> items) {
		onResult(key, total, items);
	}

	default void onError() {
		onFailure();
	}

	default void onFailure() {
		onTracksError();
	}

	default void onTracksError() {
		onError();
	}
}
