/*
 * Logs a master's ConnectMasterAp reply at info level and any failure at warn level, both under
 * the wlanConnectAp tag, after HttpCallback's own handling; no caller receives the result.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.http.HttpCallback;

/**
 * Reply of a master to ConnectMasterAp (it joins the other speaker's network); only logged, the group shows once the speaker reports its slaves.
 */
final class ConnectMasterApCallback extends HttpCallback {
    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.i("wlanConnectAp", "ConnectMasterAp ok: " + content);
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        Log.w("wlanConnectAp", "ConnectMasterAp failed: " + error);
    }
}
