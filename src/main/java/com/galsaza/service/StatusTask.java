/*
 * A Runnable that calls readPlayerStatus on its DeviceService on whatever thread runs it, so the
 * read can be handed to a worker.
 */
package com.galsaza.service;

/**
 * Reads a speaker's play state into its PlayerStatus off the calling thread.
 */
final class StatusTask implements Runnable {
    final DeviceService service;

    StatusTask(DeviceService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.readPlayerStatus();
    }
}
