/*
 * Forwards the setShutdown reply text, or the request's error, to a StringResultListener after the
 * base handling. A null listener is allowed and skipped.
 */
package com.galsaza.action;

import com.galsaza.http.HttpCallback;

final class ShutdownCallback extends HttpCallback {
	final StringResultListener listener;

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);

		if (listener != null) {
			listener.onSuccess(content);
		}
	}
	
	ShutdownCallback(StringResultListener listener) {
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
