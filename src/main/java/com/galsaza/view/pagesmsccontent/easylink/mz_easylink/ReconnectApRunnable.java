/*
 * Posted three seconds after ApplyApConfigRunnable found the phone off the target network. It
 * gathers the decoded SSID, the current device's UUID and the password, then starts a new Timer
 * running ApConfigTimerTask.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import java.util.Timer;

import com.galsaza.app.WAApplication;
import com.galsaza.utils.HexEncoder;
import com.galsaza.utils.WifiConfigHelper;

/**
 * Reconnect AP task.
 */
final class ReconnectApRunnable implements Runnable {
    /**
     * Parent runnable.
     */
    final ApplyApConfigRunnable parent;

    /**
     * Instantiation.
     *
     * @param runnable the runnable that scheduled this one.
     */
    ReconnectApRunnable(ApplyApConfigRunnable runnable) {
        parent = runnable;
    }

    @Override
    public final void run() {
        String ssid = HexEncoder.decode(parent.apInfo.ssid);
        String uuid = (WAApplication.instance.deviceInfo).uuid;
        String password = parent.password;
        WifiConfigHelper configHelper = new WifiConfigHelper(WAApplication.instance);
        // The 45-second limit in ApConfigTimerTask counts from this moment.
        final long startTime = System.currentTimeMillis();
        final Timer timer = new Timer();
        // The first tick comes after 3000 ms and then every 3000 ms; the timer itself is handed to
        // the task so the task can cancel it.
        timer.schedule(new ApConfigTimerTask(parent.owner, startTime, timer, ssid, uuid, password, configHelper), 3000L, 3000L);
    }
}
