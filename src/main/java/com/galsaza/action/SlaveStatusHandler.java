/*
 * Wraps the caller's HttpCallback so that the base handling always runs first. The caller then
 * receives the same reply, trimmed, or the same error object.
 */
package com.galsaza.action;

import com.galsaza.http.HttpCallback;

/**
 * Passes a speaker's reply (trimmed) or error on to the caller's callback: a master's getStatus:ip:
 * for one slave, its SlaveDeviceName, wlanGetConnectState and wlanConnectApEx.
 */
final class SlaveStatusHandler extends HttpCallback {
    final HttpCallback callback;

    SlaveStatusHandler(HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        // A null callback is allowed; the reply is then dropped after the base handling.
        if (callback != null) {
            // A null body becomes "", so the caller never receives null on success.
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
