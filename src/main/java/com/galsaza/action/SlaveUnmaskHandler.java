/*
 * Logs the SlaveUnMask reply at info level, or the failure at warn level, under the slaveConfig
 * tag shared with the mask and kickout handlers.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.http.HttpCallback;

/**
 * Reply of a master to SlaveUnMask; the mask state shows with the master's next slave report.
 */
final class SlaveUnmaskHandler extends HttpCallback {
    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.i("slaveConfig", "SlaveUnMask ok: " + content);
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        Log.w("slaveConfig", "SlaveUnMask failed: " + error);
    }
}
