/*
 * Logs the outcome of a getDebugInfo request under MultiroomApi2.TAG, prefixed with the host it
 * was sent to, after the base HttpCallback handling. Nothing is passed back to a caller.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.http.HttpCallback;

final class DebugInfoCallback extends HttpCallback {
    final String host;

    DebugInfoCallback(String host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.i(MultiroomApi2.TAG, host + " getDebugInfo onSuccess-content: " + content);
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        Log.i(MultiroomApi2.TAG, host + " getDebugInfo onFailure" + error);
    }
}
