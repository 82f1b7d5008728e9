/*
 * Both outcomes are posted to the main looper as a LoginResultTask, so the sign-in's callback runs
 * on the main thread whatever thread the speaker's answer arrives on.
 */
package com.galsaza.action.music;

import android.os.Handler;
import android.os.Looper;

import com.galsaza.model.rhapsody.LoginResponse;
import com.galsaza.service.DlnaServiceCallback;

/**
 * The speaker's answer to keeping a signed-in Napster (Rhapsody) account: the sign-in's callback
 * hears of it on the main thread.
 */
final class AccountStoreCallback implements DlnaServiceCallback {
	final LoginResponse response;
	final LogoutResultCallback callback;

	AccountStoreCallback(LoginResponse response, LogoutResultCallback callback) {
		this.response = response;
		this.callback = callback;
	}

	@Override
	public void onSuccess(org.teleal.cling.support.c.a.a.d.b result) {
		// The stored response is passed on; the speaker's result object is not read.
		new Handler(Looper.getMainLooper()).post(new LoginResultTask(callback, response));
	}

	@Override
	public void onFailure() {
		// On failure, the same task is posted with a null response.
		new Handler(Looper.getMainLooper()).post(new LoginResultTask(callback, null));
	}
}
