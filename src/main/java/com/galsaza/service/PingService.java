/*
 * Starts one repeating PingTask on creation; ping probes every listed master in turn through
 * DeviceHub.check.
 */
package com.galsaza.service;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

/**
 * Watches the speakers found: every PING_PERIOD ms it asks each one for getStatusEx at its
 * address; one that stops answering is marked offline by the DeviceHub, and one that answers
 * again is back online.
 */
public class PingService extends TimerService {
    public static final long PING_PERIOD = 5000L;

    @Override
    public void onCreate() {
        super.onCreate();
        startTimer("ping", new PingTask(this), PING_PERIOD, PING_PERIOD);
    }

    /** One round over the known speakers. */
    final void ping() {
        DeviceHub hub = WAApplication.deviceManager;
        // Until the application has a hub, rounds do nothing.
        if (hub == null) {
            return;
        }
        // Iterates a copy, so changes made by check don't disturb the loop; each probe blocks this
        // thread until it answers or times out.
        for (DeviceItem device : DeviceManager2.getInstance().getDevices()) {
            if (device.ip != null) {
                hub.check(device.ip);
            }
        }
    }
}
