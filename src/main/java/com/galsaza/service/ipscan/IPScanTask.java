/*
 * A TimerTask whose run calls scan() on its IPScanService, on the timer's daemon thread.
 */
package com.galsaza.service.ipscan;

import java.util.TimerTask;

/**
 * One tick of IPScanService's timer: a scan round.
 */
final class IPScanTask extends TimerTask {
    final IPScanService service;

    IPScanTask(IPScanService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.scan();
    }
}
