/*
 * Logs the SlaveKickout reply at info level, or the failure at warn level, under the slaveConfig
 * tag, after HttpCallback's own handling; nothing is passed on.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.http.HttpCallback;

/**
 * Reply of a master to SlaveKickout; the slave leaves the group list with the master's next slave report.
 */
final class SlaveKickoutHandler extends HttpCallback {
    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.i("slaveConfig", "SlaveKickout ok: " + content);
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        Log.w("slaveConfig", "SlaveKickout failed: " + error);
    }
}
