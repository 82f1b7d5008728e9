package com.galsaza.action;

import com.galsaza.http.HttpCallback;

/**
 * Passes the speaker's wlanConnectApEx reply (trimmed) or error on to the caller's callback.
 */
final class ConnectApExCallback extends HttpCallback {
    final HttpCallback callback;

    ConnectApExCallback(HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        if (callback != null) {
            callback.onSuccess(content == null ? "" : content.trim());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
