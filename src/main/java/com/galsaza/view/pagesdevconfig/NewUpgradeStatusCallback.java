/*
 * A new instance is made for every status ask the status timer sends. The first answer cancels
 * both restart timers and stores the firmware info as the current speaker's status when both
 * exist. It then shows the finish message through showError, whose result dialog closes the
 * screen.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.OPURES.R;
import com.galsaza.action.DevicePropertyListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.FirmwareInfo;

/**
 * The upgraded speaker answered again: the waiting ends, the speaker's status is kept and the
 * screen says the upgrade has finished. No answer means it is still restarting.
 */
final class NewUpgradeStatusCallback implements DevicePropertyListener {
    final DeviceNewUpgradeActivity activity;

    NewUpgradeStatusCallback(DeviceNewUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String content, FirmwareInfo fwInfo) {
        // Cancelling the reboot timer keeps its timeout message from following the finish message.
        activity.rebootTimer.cancel();
        activity.statusTimer.cancel();
        if (WAApplication.instance.deviceInfo != null && fwInfo != null) {
            WAApplication.instance.deviceInfo.devStatus = fwInfo;
        }
        activity.showError(activity.getString(R.string.dev_upgrade_status_finish));
    }

    @Override
    public final void onFailure(Throwable error) {
        // Still restarting: the timers ask again.
    }
}
