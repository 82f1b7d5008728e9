/*
 * Timer subclass holding the state DeviceStatusTask reads on each run: the owning fragment, the
 * attempt limit, the count so far and the device to match.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Timer of the network page's final check: after the device was sent to the chosen network, it
 * looks for the device to come back, at most maxCount times.
 */
final class DeviceStatusTimer extends Timer {
    final ConnectNetworkFragment fragment;
    /**
     * The run that gives up is counted too, so 5 allows four searches.
     */
    int maxCount = 5;
    /**
     * Atomic, since the task increments it on the timer's own thread.
     */
    AtomicInteger attempts = new AtomicInteger(0);
    /**
     * The device being set up, as it was when the check started.
     */
    DeviceItem device;

    DeviceStatusTimer(ConnectNetworkFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Starts the count again and takes the device being set up.
     */
    final void prepare() {
        // Without this call device stays null and the task's first run cancels the timer.
        attempts.set(0);
        device = WAApplication.instance.deviceInfo;
    }
}
