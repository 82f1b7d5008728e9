/*
 * Success runs from onResult to onSuccess to onPlaylistFetched to onFetchFinished, and onBio
 * enters at onResult. Failure runs from onFailure to onError to onFetchFinished, so overriding
 * only onFetchFinished hears both outcomes, without the item.
 */
package com.galsaza.action.music;

/**
 * Receives one item that the Napster (Rhapsody) API loads (an artist, genre, playlist, bio...),
 * or the failure. Implementations answer under one of several names; each name reaches the one
 * implemented.
 */
public interface FetchCallback {

	default void onResult(Object item) {
		onSuccess(item);
	}

	default void onSuccess(Object item) {
		onPlaylistFetched(item);
	}

	default void onPlaylistFetched(Object item) {
		onFetchFinished();
	}

	default void onFetchFinished() {
	}

	default void onBio(String bio) {
		onResult(bio);
	}

	default void onFailure() {
		onError();
	}

	default void onError() {
		onFetchFinished();
	}
}
