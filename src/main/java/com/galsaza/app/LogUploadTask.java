/*
 * Requests the active speaker's debug information over HTTP and leaves the next step to
 * LogTaskCallback. The device and the reachability flag are read from the application when the
 * task runs, not when it is made.
 */
package com.galsaza.app;

import com.galsaza.http.HttpClient;
import com.galsaza.model.DeviceItem;

/**
 * Started by ConnectionCheckTask when logs are waiting: asks the active speaker for its debug
 * information, and LogTaskCallback starts the upload once the speaker answered. Without an active
 * speaker or a reachable network nothing is sent.
 */
final class LogUploadTask implements Runnable {
    final WAApplication app;

    LogUploadTask(WAApplication app) {
        this.app = app;
    }

    @Override
    public final void run() {
        DeviceItem device = app.activeDevice;
        // A device with no IP cannot be addressed, so it counts the same as no device.
        if (device == null || device.ip == null || !app.networkReachable) {
            return;
        }
        // Uses HttpClient's default 10-second timeout, and the callback gets this task so it can
        // reach app.
        HttpClient.get("http://" + device.ip + "/httpapi.asp?command=getDebugInfo", new LogTaskCallback(this));
    }
}
