/*
 * A Runnable holding one service and one command. run builds the URL through the service and
 * performs a blocking GET with DeviceHub's timeout, discarding the reply.
 */
package com.galsaza.service;

import android.util.Log;

/**
 * Sends one httpapi command to a speaker off the calling thread; a speaker that doesn't answer is
 * only logged, PingService watches it.
 */
final class CommandTask implements Runnable {
    final DeviceService service;
    final String command;

    CommandTask(DeviceService service, String command) {
        this.service = service;
        this.command = command;
    }

    @Override
    public void run() {
        try {
            DeviceHub.httpGet(service.commandUrl(command), DeviceHub.TIMEOUT_MILLIS);
        } catch (Exception e) {
            // Any failure, timeouts included, is caught and logged here, so the thread that runs
            // this never sees the exception.
            Log.w(DeviceService.TAG, service + " " + command + " failed: " + e);
        }
    }
}
