/*
 * Adapts a LogoutResultCallback to a UserInfoListener, so a sign-in can report through the same
 * result type as a sign-out.
 */
package com.galsaza.action.music;

import com.galsaza.action.rhapsody.UserInfoListener;
import com.galsaza.model.rhapsody.LoginResponse;
import com.galsaza.model.rhapsody.LogoutResult;

/**
 * A sign-in with the account that the speaker keeps: its answer is that account, signed in.
 */
final class AccountLoginCallback implements LogoutResultCallback {
	final UserInfoListener listener;

	AccountLoginCallback(UserInfoListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(LogoutResult result) {
		// The result is cast to LoginResponse and converted with toAccount before the listener
		// sees it.
		listener.onSuccess(((LoginResponse) result).toAccount());
	}

	@Override
	public void onFailure() {
		listener.onFailure();
	}
}
