/*
 * Runnable that holds a sign-in result and its callback, so the delivery happens on whatever
 * thread runs it.
 */
package com.galsaza.action.music;

import com.galsaza.model.rhapsody.LoginResponse;

/**
 * Hands a Napster (Rhapsody) sign-in's result to its callback (no result: the sign-in failed).
 */
final class LoginResultTask implements Runnable {
	final LogoutResultCallback callback;
	final LoginResponse response;

	LoginResultTask(LogoutResultCallback callback, LoginResponse response) {
		this.callback = callback;
		this.response = response;
	}

	@Override
	public void run() {
		// A null response is the only failure signal this task has.
		if (response == null) {
			callback.onFailure();
		} else {
			callback.onSuccess(response);
		}
	}
}
