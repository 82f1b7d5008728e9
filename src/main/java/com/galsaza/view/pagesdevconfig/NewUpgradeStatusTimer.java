/*
 * Runs for REBOOT_WAIT_MILLIS with 5 s ticks and sends a status ask on every tick and once at the
 * end. Each ask gets a fresh NewUpgradeStatusCallback, so whichever answer comes first ends the
 * wait.
 */
package com.galsaza.view.pagesdevconfig;

import android.os.CountDownTimer;

import com.galsaza.action.DevicePropertyApi;
import com.galsaza.app.WAApplication;

/**
 * Asks the upgraded speaker for its status every 5 s, and once more at the end of the wait, to
 * learn that it is back.
 */
final class NewUpgradeStatusTimer extends CountDownTimer {
    final DeviceNewUpgradeActivity activity;

    NewUpgradeStatusTimer(DeviceNewUpgradeActivity activity) {
        super(DeviceNewUpgradeActivity.REBOOT_WAIT_MILLIS, 5000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ask();
    }

    @Override
    public final void onFinish() {
        ask();
    }

    private void ask() {
        // With no current speaker the ask is skipped; the reboot timer's end then reports the
        // timeout.
        if (WAApplication.instance.deviceInfo != null) {
            DevicePropertyApi.getStatus(WAApplication.instance.deviceInfo, new NewUpgradeStatusCallback(activity));
        }
    }
}
