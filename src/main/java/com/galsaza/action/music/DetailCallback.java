/*
 * The default methods chain the names into each other: onResult calls onSuccess(item, id), which
 * calls onTrackListReady, and onFailure calls onTrackListFailed, which calls onSuccess(id). An
 * implementation overrides the names it uses, and calls made under the other names reach them.
 */
package com.galsaza.action.music;

/**
 * Receives an album or post of the Napster (Rhapsody) API with the id it was asked for, or the
 * failure for that id (onSuccess with the id alone). Implementations answer under one of several
 * names.
 */
public interface DetailCallback {

	default void onResult(Object item, Object id) {
		onSuccess(item, id);
	}

	default void onSuccess(Object item, Object id) {
		onTrackListReady(item, id);
	}

	default void onTrackListReady(Object item, Object id) {
	}

	default void onFailure(Object id) {
		onTrackListFailed(id);
	}

	/** The failure for id; implementations that take it as onSuccess(id) get it there. */
	default void onTrackListFailed(Object id) {
		onSuccess(id);
	}

	default void onSuccess(Object id) {
	}
}
