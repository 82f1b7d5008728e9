/*
 * The defaults forward onResult to onResults and onFailure to onError, and both of those are
 * empty. An implementation may therefore override either name, or ignore a case.
 */
package com.galsaza.action.music;

import java.util.List;

/**
 * Receives a search result of one type ("artist", "track", "album" or "playlist") with the words
 * searched, or the failure of that type.
 */
public interface SearchListener {

	default void onResult(List list, String type, String keyword) {
		onResults(list, type, keyword);
	}

	default void onResults(List list, String type, String keyword) {
	}

	default void onFailure(String type) {
		onError(type);
	}

	default void onError(String type) {
	}
}
