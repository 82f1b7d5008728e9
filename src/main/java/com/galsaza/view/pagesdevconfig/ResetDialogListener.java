/*
 * Confirmation dialog handler: confirming closes the dialog and then calls
 * AboutDeviceActivity.restoreFactoryDefaults with the activity, while cancelling only closes it.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;

import com.galsaza.view.dlg.OkDialogListener;

final class ResetDialogListener implements OkDialogListener {
  final AboutDeviceActivity activity;

  ResetDialogListener(AboutDeviceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm(Dialog d) {
    d.dismiss();
    AboutDeviceActivity.restoreFactoryDefaults(activity);
  }

  @Override
  public void onCancel(Dialog d) {
    d.dismiss();
  }
}
