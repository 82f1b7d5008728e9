/*
 * Handler bound to a ConfigWifiFragment that unpacks the result map from a message and passes its
 * uuid and ip, as strings, to ConfigWifiFragment.onDeviceIpReceived.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.os.Handler;
import android.os.Message;

import com.androidwiimusdk.library.smartlinkver2.SmartLinkConstants;

import java.util.Map;

/**
 * Takes a SmartLink result sent as a message (its map in obj) on the UI thread and starts looking
 * for the device at the address it gave.
 */
final class CallbackHandler extends Handler {
    final ConfigWifiFragment fragment;

    CallbackHandler(ConfigWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages without a map, a null obj included, are dropped; msg.what is never read.
        if (!(msg.obj instanceof Map)) {
            return;
        }
        Map<?, ?> result = (Map<?, ?>) msg.obj;
        Object uuid = result.get(SmartLinkConstants.KEY_UUID);
        Object ip = result.get(SmartLinkConstants.KEY_IP);
        // Both keys must be present; a result with only one of them is ignored.
        if (uuid != null && ip != null) {
            ConfigWifiFragment.onDeviceIpReceived(fragment, uuid.toString(), ip.toString());
        }
    }
}
