/*
 * Handles the answer to the post that RhapsodyService.signIn sends. A readable token is stamped
 * with the name and password and kept as RhapsodyService.last. It then goes straight to the
 * callback, or first through SpeakerActions.storeActiveAccount.
 */
package com.galsaza.action.music;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.rhapsody.LoginResponse;
import com.galsaza.service.SpeakerActions;

import org.apache.http.Header;

/**
 * The answer of a Napster (Rhapsody) sign-in: with a token the speaker is told to keep the
 * account (source set) and the callback gets the result; a refusal fails it.
 */
final class LoginHandler extends HttpCallback {
	final String source;
	final String userName;
	final String password;
	final LogoutResultCallback callback;

	LoginHandler(String source, String userName, String password, LogoutResultCallback callback) {
		this.source = source;
		this.userName = userName;
		this.password = password;
		this.callback = callback;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		LoginResponse response = responseBody == null ? null : RhapsodyService.parseLogin(new String(responseBody));
		// parseLogin gives an empty string for a missing access_token, so an empty token fails
		// just like an absent or unreadable body.
		if (response == null || response.token.length() == 0) {
			callback.onFailure();
			return;
		}
		response.username = userName;
		response.password = password;
		RhapsodyService.last = response;
		// SpeakerAccountCallback passes a null source when it re-signs the account a speaker
		// already keeps, so nothing is stored again.
		if (source == null) {
			callback.onSuccess(response);
		} else {
			SpeakerActions.storeActiveAccount(source, userName, password, new AccountStoreCallback(response, callback));
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		callback.onFailure();
	}
}
