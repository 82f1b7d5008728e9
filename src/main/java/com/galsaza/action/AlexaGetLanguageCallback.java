/*
 * Relays the result of the alexaGetLanguage request. Each outcome first runs the base HttpCallback
 * handling and then goes to the wrapped listener, which may be null.
 */
package com.galsaza.action;

import com.galsaza.http.HttpCallback;

final class AlexaGetLanguageCallback extends HttpCallback {
	final HttpCallback listener;

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);

		if (listener != null) {

			listener.onSuccess(content);

		}
	}

	AlexaGetLanguageCallback(HttpCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(Throwable error) {
		super.onFailure(error);

		if (listener != null) {

			listener.onFailure(error);

		}
	}
}
