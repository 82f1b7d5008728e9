/*
 * Runnable that performs one start for ConfigWifiFragment through the shared static client,
 * resetting the fragment's per-run state before sending.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.os.Handler;

import com.androidwiimusdk.library.smartlinkver2.SmartLinkClient;
import com.galsaza.view.pagesmsccontent.easylink.EasyLinkConstants;

/**
 * Starts the SmartLink run of the device-config page: the phone's network name and its saved
 * password go out to the speaker in setup mode, its answer reaches the page through the shared
 * notifier, and a check after EasyLinkConstants.MAX_DURATION ends a run that got no answer.
 */
final class ConnectRunnable implements Runnable {
    final ConfigWifiFragment fragment;
    /**
     * Made with the fragment on the UI thread, so the timeout check runs there.
     */
    final Handler timeoutHandler;

    ConnectRunnable(ConfigWifiFragment fragment) {
        this.fragment = fragment;
        this.timeoutHandler = new TimeoutHandler(fragment);
    }

    @Override
    public final void run() {
        SmartLinkClient client = ConfigWifiFragment.smartLinkClient;
        // With no client or no network name there is nothing to send, and no timeout is armed.
        if (client == null || fragment.currentSsid == null) {
            return;
        }
        // startTime and the cleared deviceFound flag are reset for this run.
        fragment.startTime = System.currentTimeMillis();
        fragment.deviceFound.set(false);
        String password = fragment.viewHelper.getPassword(fragment.currentSsid);
        // The listener is set before start, so an answer cannot arrive before it is in place.
        client.setResultListener(new MapCallbackForwarder(fragment));
        client.start(fragment.currentSsid, password);
        // Any timeout still pending from an earlier start is removed, so only the latest run's
        // check fires.
        timeoutHandler.removeMessages(0);
        // The check fires one second after the limit: with a limit of D ms it fires D + 1000 ms
        // after this start.
        timeoutHandler.sendEmptyMessageDelayed(0, EasyLinkConstants.MAX_DURATION + 1000L);
    }
}
