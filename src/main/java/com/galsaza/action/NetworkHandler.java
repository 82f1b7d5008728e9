/*
 * onStart fires from the constructor, as soon as the handler is made and before any reply. On
 * failure the listener gets no second call, so onStart can stand alone.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.http.HttpCallback;

/**
 * The getNetwork request of MultiroomApi: tells the listener that it started, then hands it the
 * reply; a failure is only logged.
 */
final class NetworkHandler extends HttpCallback {
    final NetworkListener listener;

    NetworkHandler(NetworkListener listener) {
        this.listener = listener;
        // A null listener is allowed; the handler then only logs.
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        if (listener != null) {
            // A null body reaches the listener as "", and any surrounding whitespace is trimmed.
            listener.onResult(content == null ? "" : content.trim());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        Log.w("getNetwork", "getNetwork failed: " + error);
    }
}
