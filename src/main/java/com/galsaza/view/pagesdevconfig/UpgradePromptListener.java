/*
 * Handles the firmware upgrade prompt. Both buttons close the stored dialog and clear the status
 * of the application's current device. Confirming also starts FirmwareChecker for the device and
 * replaces this activity with DeviceNewUpgradeActivity, leaving with the push_right_out animation.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;
import android.content.Intent;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareChecker;
import com.galsaza.view.dlg.OkDialog;
import com.galsaza.view.dlg.OkDialogListener;

final class UpgradePromptListener implements OkDialogListener {
  final AboutDeviceActivity activity;
  final DeviceItem device;
  final OkDialog dialog;

  UpgradePromptListener(AboutDeviceActivity ac, DeviceItem di, OkDialog d) {
    activity = ac;
    device = di;
    dialog = d;
  }

  @Override
  public void onConfirm(Dialog d) {
    dialog.dismiss();
    WAApplication.instance.deviceInfo.devStatus.clear();
    FirmwareChecker.start(device);

    Intent iMainActivity = new Intent(activity, DeviceNewUpgradeActivity.class);
    activity.startActivity(iMainActivity);
    // Calling finish() after startActivity takes this screen out of the back stack, so pressing
    // back skips it.
    activity.finish();
    activity.overridePendingTransition(0, R.anim.push_right_out);
  }

  @Override
  public void onCancel(Dialog d) {
    dialog.dismiss();
    WAApplication.instance.deviceInfo.devStatus.clear();
  }
}
