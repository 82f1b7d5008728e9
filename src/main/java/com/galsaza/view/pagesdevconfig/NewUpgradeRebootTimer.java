/*
 * Counts up the time waited on the status line once a second for REBOOT_WAIT_MILLIS. When the wait
 * ends it stops the status timer and shows the timeout through showError.
 */
package com.galsaza.view.pagesdevconfig;

import android.os.CountDownTimer;

import com.galsaza.OPURES.R;

/**
 * Waits for the upgraded speaker to restart: each second it shows how long it has waited; when
 * the wait is over without the speaker back, the screen says the upgrade timed out.
 */
final class NewUpgradeRebootTimer extends CountDownTimer {
    final DeviceNewUpgradeActivity activity;

    NewUpgradeRebootTimer(DeviceNewUpgradeActivity activity) {
        super(DeviceNewUpgradeActivity.REBOOT_WAIT_MILLIS, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Seconds waited, from the time left: with 175000 ms left, (180000 - 175000) / 1000 = 5 s.
        long waited = (DeviceNewUpgradeActivity.REBOOT_WAIT_MILLIS - millisUntilFinished) / 1000L;
        activity.statusText.setText(activity.getString(R.string.pleasewait) + " " + waited + "s");
    }

    @Override
    public final void onFinish() {
        // The status timer is cancelled first, so it sends no further asks after the timeout
        // message.
        activity.statusTimer.cancel();
        activity.showError(activity.getString(R.string.backup_mode_upgrade_timeout));
    }
}
