/*
 * Forwards the raw getShutdown reply, or the request's error, to a StringResultListener after the
 * base HttpCallback handling. The text is not parsed here, and a null listener is skipped.
 */
package com.galsaza.action;

import com.galsaza.http.HttpCallback;

final class GetShutdownCallback extends HttpCallback {
	final StringResultListener listener;

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);

		if (listener != null) {
			listener.onSuccess(content);
		}
	}
	
	GetShutdownCallback(StringResultListener listener) {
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
