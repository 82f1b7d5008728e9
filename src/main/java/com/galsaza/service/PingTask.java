/*
 * Timer task that does one thing on each run: it calls PingService.ping. The timer's schedule
 * therefore sets how often a ping round goes out.
 */
package com.galsaza.service;

import java.util.TimerTask;

/**
 * One tick of PingService's timer: a ping round.
 */
final class PingTask extends TimerTask {
    final PingService service;

    PingTask(PingService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.ping();
    }
}
