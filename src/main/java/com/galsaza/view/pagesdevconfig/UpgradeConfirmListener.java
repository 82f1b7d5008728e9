/*
 * On confirmation, closes the dialog and starts WaitDialogLauncher for the stored device, and
 * UpgradeResultCallback then chooses the next screen from the result. Cancelling only closes the
 * dialog.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;
import android.content.res.Resources;

import com.galsaza.action.wait.WaitDialogLauncher;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dlg.OkDialog;
import com.galsaza.view.dlg.OkDialogListener;

final class UpgradeConfirmListener implements OkDialogListener {
  final AboutDeviceActivity activity;
  final DeviceItem device;
  final OkDialog dialog;
  final Resources resources;

  UpgradeConfirmListener(AboutDeviceActivity ac, DeviceItem di, OkDialog d, Resources r) {
    activity = ac;
    device = di;
    dialog = d;
    resources = r;
  }

  @Override
  public void onConfirm(Dialog d) {
    // The dialog passed in is closed, not the stored dialog field.
    d.dismiss();
    WaitDialogLauncher.show(activity, device, new UpgradeResultCallback(this));
  }

  @Override
  public void onCancel(Dialog d) {
    d.dismiss();
  }
}
