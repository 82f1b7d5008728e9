/*
 * Timer that holds what PollingTask reads on each tick: a shared attempt counter, a fixed limit of
 * 3, the device id to refresh, and the fragment whose activity is finished.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

final class PollingTimer extends Timer {
    AtomicInteger attempts = new AtomicInteger(0);
    final int maxAttempts;
    String deviceId;
    final DevSettingFragment owner;

    public PollingTimer(DevSettingFragment settingFragment, String id) {
        owner = settingFragment;
        maxAttempts = 3;
        deviceId = id;
    }
}
