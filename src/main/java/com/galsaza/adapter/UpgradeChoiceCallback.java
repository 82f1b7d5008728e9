/*
 * Handles the wait dialog's answer for the device of its PowerDialogListener. True marks an
 * upgrade as requested, starts the firmware check, pins the multicast lock and opens
 * DeviceNewUpgradeActivity. False opens DeviceConnectAPActivity. Both paths first store the device
 * in WAApplication.deviceInfo, and a null device does nothing.
 */
package com.galsaza.adapter;

import android.content.Intent;

import com.galsaza.action.wait.ChoiceCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareChecker;
import com.galsaza.action.upgrade.UpgradeState;
import com.galsaza.view.pagesdevconfig.DeviceConnectAPActivity;
import com.galsaza.view.pagesdevconfig.DeviceNewUpgradeActivity;

final class UpgradeChoiceCallback implements ChoiceCallback {

    final PowerDialogListener outer;

    UpgradeChoiceCallback(PowerDialogListener p) {
        super();
        outer = p;
    }

    @Override
    public final void onChoice(boolean earlyOrLater) {
        if (outer.device != null) {
            if (earlyOrLater) {
                // Same steps as UpgradeDialogListener.onConfirm, plus the upgradeRequested flag.
                WAApplication.instance.deviceInfo = outer.device;
                UpgradeState.upgradeRequested = true;
                FirmwareChecker.start(outer.device);
                WAApplication.multicastLockPinned = true;
                Intent upgradeActivity = new Intent(outer.parent.context, DeviceNewUpgradeActivity.class);
                // Started from the adapter's context without FLAG_ACTIVITY_NEW_TASK, so that
                // context has to be an Activity.
                outer.parent.context.startActivity(upgradeActivity);
            } else {
                WAApplication.instance.deviceInfo = outer.device;
                Intent connectActivity = new Intent(outer.parent.context, DeviceConnectAPActivity.class);
                // An existing instance of the connect screen is reused and the activities above it
                // are closed.
                connectActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                outer.parent.context.startActivity(connectActivity);
            }
        }
    }
}
