/*
 * Outcome of a Napster sign-in: either the result, or onFailure, which carries no reason.
 */
package com.galsaza.action.music;

import com.galsaza.model.rhapsody.LogoutResult;

/**
 * The answer of a Napster (Rhapsody) sign-in: the result (token or error message), or no answer.
 */
public interface LogoutResultCallback {
	void onSuccess(LogoutResult result);

	void onFailure();
}
