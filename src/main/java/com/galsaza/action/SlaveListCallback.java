/*
 * Logs the outcome of a multiroom:getSlaveList request under MultiroomApi2.TAG, with the host as
 * prefix, after the base HttpCallback handling. The reply is neither parsed nor returned to any
 * caller.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.http.HttpCallback;

final class SlaveListCallback extends HttpCallback {
    final String host;

    SlaveListCallback(String host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.i(MultiroomApi2.TAG, host + " getSlaveList onSuccess-content: " + content);
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        Log.i(MultiroomApi2.TAG, host + " getSlaveList onFailure" + error);
    }
}
