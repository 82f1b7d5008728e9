/*
 * A started, unbound service that owns at most one running LogCatThread.
 */
package com.galsaza.action.log.catlog;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Captures the phone's log (logcat) into LogController's folder while a speaker is being set up,
 * so that a failed setup can be sent with LogUploader; stops itself when the capture is written.
 */
public class LogCatService extends Service {
    private LogCatThread thread;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new capture starts only when none is running, so a start that arrives during a capture
        // does not begin a second one.
        if (thread == null || !thread.isAlive()) {
            thread = new LogCatThread(this, startId);
            thread.start();
        }
        // With START_NOT_STICKY, the system does not restart the service to redo the capture if
        // the process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (thread != null) {
            // Asks the capture thread to stop when the service goes away.
            thread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
