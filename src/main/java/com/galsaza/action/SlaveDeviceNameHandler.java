package com.galsaza.action;

import com.galsaza.http.HttpCallback;

/**
 * Passes a master's SlaveDeviceName reply (trimmed) or error on to the caller's callback.
 */
final class SlaveDeviceNameHandler extends HttpCallback {
    final HttpCallback callback;

    SlaveDeviceNameHandler(HttpCallback callback) {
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
