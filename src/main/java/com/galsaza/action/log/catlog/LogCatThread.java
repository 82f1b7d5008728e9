/*
 * Runs logcat in dump mode, so the process exits after printing the buffered log, and streams its
 * output into one file.
 */
package com.galsaza.action.log.catlog;

import android.util.Log;

import com.galsaza.action.log.core.LogController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the phone's current log (logcat -d) to logcat.txt in LogController's folder, then stops
 * its service.
 */
final class LogCatThread extends Thread {
    final LogCatService service;
    final int startId;

    LogCatThread(LogCatService service, int startId) {
        this.service = service;
        this.startId = startId;
    }

    @Override
    public void run() {
        File dir = LogController.getInstance().getLogDir();
        // Without a log folder (before init), nothing is captured, but the service is still
        // stopped.
        if (dir != null) {
            try {
                Process process = Runtime.getRuntime().exec(new String[] { "logcat", "-d", "-v", "time" });
                InputStream in = process.getInputStream();
                // logcat.txt is overwritten each time, so the folder holds only the latest
                // capture.
                OutputStream out = new FileOutputStream(new File(dir, "logcat.txt"));
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                out.close();
                in.close();
            } catch (Exception e) {
                // Any failure, whether starting the process or writing, is logged, and the stop
                // below still runs.
                Log.w("LogCatService", "log capture failed: " + e);
            }
        }
        // Given startId, stopSelf stops the service only if no later start request arrived.
        service.stopSelf(startId);
    }
}
