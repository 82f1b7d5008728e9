/*
 * Callback for TextReply; only onFailure must be implemented.
 */
package com.galsaza.action.tidal;

/**
 * The answer of a TIDAL request that changes something or asks for one value: the body of the
 * answer, or a failure (with the service's message where it gave one).
 */
public interface RequestCallback {
	default void onSuccess(String body) {
	}

	void onFailure();

	/**
	 * Unless this is overridden, the service's message is dropped and plain onFailure is called.
	 */
	default void onErrorMessage(String message) {
		onFailure();
	}
}
