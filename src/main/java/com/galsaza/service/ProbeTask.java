/*
 * Runnable that calls DeviceHub.check for one host, so that the probe can run on another thread;
 * it holds nothing but the hub and the host.
 */
package com.galsaza.service;

/**
 * Probes one host for a speaker off the calling thread and reports the answer to the hub.
 */
final class ProbeTask implements Runnable {
    final DeviceHub hub;
    final String host;

    ProbeTask(DeviceHub hub, String host) {
        this.hub = hub;
        this.host = host;
    }

    @Override
    public void run() {
        hub.check(host);
    }
}
