/*
 * A subclass calls startTimer to run its TimerTask on a daemon Timer that onDestroy cancels;
 * START_STICKY asks the system to restart the service after killing it.
 */
package com.galsaza.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Base of the services that repeat a task on a daemon timer while they run (PingService,
 * IPScanService): the subclass starts it in onCreate, onDestroy stops it; they are started, not bound.
 */
public abstract class TimerService extends Service {
    private Timer timer;

    /** Runs task on a timer of the given name after delay ms, then every period ms. */
    protected final void startTimer(String name, TimerTask task, long delay, long period) {
        // The Timer's thread is a daemon, so it never keeps the process alive by itself; schedule
        // uses fixed delay, so a slow run pushes the next one back.
        timer = new Timer(name, true);
        timer.schedule(task, delay, period);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // timer is null when startTimer was never called.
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
}
