/*
 * Posted by the upgrade screen's handler. Each run sends one status query to the current speaker's
 * IP, with the screen's status listener as the receiver.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.action.upgrade.UpgradeApi;
import com.galsaza.app.WAApplication;

/**
 * Asks the speaker for its upgrade status, while an upgrade runs; the answer goes to the screen's
 * status listener, which schedules the next ask.
 */
final class NewUpgradePollTask implements Runnable {
    final DeviceNewUpgradeActivity activity;

    NewUpgradePollTask(DeviceNewUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Does nothing once the upgrade has ended, the speaker is gone or the screen is finishing;
        // nothing reposts it then, which ends the poll chain.
        if (DeviceNewUpgradeActivity.upgrading && WAApplication.instance.deviceInfo != null && !activity.isFinishing()) {
            UpgradeApi.queryStatus(WAApplication.instance.deviceInfo.ip, activity.statusListener);
        }
    }
}
