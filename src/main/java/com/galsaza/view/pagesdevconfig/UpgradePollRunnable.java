/*
 * Carries no state besides the upgrader, and each run only calls its poll; whoever posts it
 * decides whether the watch repeats or stops.
 */
package com.galsaza.view.pagesdevconfig;

/**
 * One step of DeviceUpgrader's watch: asks the speaker for its status.
 */
final class UpgradePollRunnable implements Runnable {
    final DeviceUpgrader upgrader;

    UpgradePollRunnable(DeviceUpgrader upgrader) {
        this.upgrader = upgrader;
    }

    @Override
    public final void run() {
        upgrader.poll();
    }
}
