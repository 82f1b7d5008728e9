/*
 * A Handler whose messages only trigger a timeout check; what a message carries is not read.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.os.Handler;
import android.os.Message;

/**
 * Checks, on the UI thread, whether the SmartLink run of the device-config page has run out of
 * time while no device answered.
 */
final class TimeoutHandler extends Handler {
    final ConfigWifiFragment fragment;

    TimeoutHandler(ConfigWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Once a device is found, the flow has finished or the page is paused, a pending message
        // is dropped, so no timeout fires in those states.
        if (fragment.deviceFound.get() || fragment.finished || fragment.paused) {
            return;
        }
        ConfigWifiFragment.checkTimeout(fragment);
    }
}
