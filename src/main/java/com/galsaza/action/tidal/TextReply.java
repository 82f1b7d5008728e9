/*
 * Delivers a TidalCall answer to an optional RequestCallback. Any non-2xx status, including 0 for
 * an unreached service, goes to onErrorMessage when the body holds a userMessage, and to onFailure
 * otherwise.
 */
package com.galsaza.action.tidal;

import org.json.JSONObject;

/**
 * Hands a TIDAL answer to a RequestCallback: the value of one field of the answer (or the whole
 * body where field is null) on success, the service's message on a refusal.
 */
final class TextReply implements TidalReply {
	private final String field;
	private final RequestCallback callback;

	TextReply(String field, RequestCallback callback) {
		this.field = field;
		this.callback = callback;
	}

	@Override
	public void onReply(int status, String body) {
		if (callback == null) {
			return;
		}
		if (status < 200 || status >= 300) {
			String message = null;
			try {
				message = new JSONObject(body).optString("userMessage", null);
			} catch (Exception e) {
				message = null;
			}
			if (message != null) {
				callback.onErrorMessage(message);
			} else {
				callback.onFailure();
			}
			return;
		}
		if (field == null) {
			callback.onSuccess(body);
			return;
		}
		try {
			// A success body that is not JSON gives onFailure, while a missing field gives the
			// empty string from optString.
			callback.onSuccess(new JSONObject(body).optString(field));
		} catch (Exception e) {
			callback.onFailure();
		}
	}
}
