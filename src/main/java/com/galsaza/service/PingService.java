package com.galsaza.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

import java.util.Timer;

/**
 * Watches the speakers found: every PING_PERIOD ms it asks each one for getStatusEx at its
 * address; one that stops answering is marked offline by the DeviceHub, and one that answers
 * again is back online.
 */
public class PingService extends Service {
    public static final long PING_PERIOD = 5000L;

    private Timer timer;

    @Override
    public void onCreate() {
        super.onCreate();
        timer = new Timer("ping", true);
        timer.schedule(new PingTask(this), PING_PERIOD, PING_PERIOD);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** One round over the known speakers. */
    final void ping() {
        DeviceHub hub = WAApplication.deviceManager;
        if (hub == null) {
            return;
        }
        for (DeviceItem device : DeviceManager2.getInstance().getDevices()) {
            if (device.ip != null) {
                hub.check(device.ip);
            }
        }
    }
}
