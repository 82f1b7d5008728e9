/*
 * Logs a slave's multiroom ConnectAP reply at info level and failures at warn level, under the
 * wlanConnectAp tag shared with the master's callback, after HttpCallback's own handling.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.http.HttpCallback;

/**
 * Reply of a slave to the relayed ConnectMasterAp; only logged, the group shows once the master reports its slaves.
 */
final class ConnectSlaveApCallback extends HttpCallback {
    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.i("wlanConnectAp", "multiroom:ConnnectAP ok: " + content);
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        Log.w("wlanConnectAp", "multiroom:ConnnectAP failed: " + error);
    }
}
