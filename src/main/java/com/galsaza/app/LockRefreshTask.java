/*
 * Each tick first uses up any skipTicks (2 means two silent ticks), then refreshes the service
 * manager only while the multicast lock is enabled.
 */
package com.galsaza.app;

import java.util.TimerTask;

final class LockRefreshTask extends TimerTask {
    LockRefreshTask(WAApplication app) {
        this.app = app;
    }

    public final void run() {
        if (app.skipTicks > 0) {
            --app.skipTicks;
            return;
        }

        if (app.serviceManager != null && app.lockEnabled)
            app.serviceManager.refresh();
    }
    final WAApplication app;

}
