/*
 * Listener for the firmware upgrade prompt. Both buttons dismiss the stored dialog and reset the
 * device's status. Confirming also starts the firmware check, pins the multicast lock and opens
 * DeviceNewUpgradeActivity.
 */
package com.galsaza.adapter;

import android.app.Dialog;
import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareChecker;
import com.galsaza.view.dlg.OkDialog;
import com.galsaza.view.dlg.OkDialogListener;
import com.galsaza.view.pagesdevconfig.DeviceNewUpgradeActivity;

final class UpgradeDialogListener implements OkDialogListener {

    final SortViewAdapter parent;
    final DeviceItem device;
    final OkDialog dialog;

    UpgradeDialogListener(SortViewAdapter p, DeviceItem dev, OkDialog dlg) {
        super();
        parent = p;
        device = dev;
        dialog = dlg;
    }

    @Override
    public final void onConfirm(Dialog d) {
        // Dismisses the stored dialog rather than the d passed in.
        dialog.dismiss();
        // Reset on both paths, so the status is cleared whether or not the upgrade starts.
        device.devStatus.reset();
        // The upgrade screen reads the device from WAApplication.deviceInfo.
        WAApplication.instance.deviceInfo = device;
        FirmwareChecker.start(device);
        // This listener only sets the flag and never clears it.
        WAApplication.multicastLockPinned = true;
        Intent intent = new Intent(parent.context, DeviceNewUpgradeActivity.class);
        parent.context.startActivity(intent);
    }

    @Override
    public final void onCancel(Dialog d) {
        dialog.dismiss();
        device.devStatus.reset();
    }
}
