/*
 * Handles the rename text dialog. On input it shows a loading message, sends the typed text to the
 * current device and reloads device info after 3 seconds through NameChangeDelayTask.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;

import com.galsaza.OPURES.R;
import com.galsaza.action.DevicePropertyApi;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dlg.TextInputListener;

final class NameDialogListener implements TextInputListener {
  final AboutDeviceActivity activity;

  NameDialogListener(AboutDeviceActivity a) {
    activity = a;
  }

  @Override
  public void onCancel(Dialog d) {
    // Cancelling only closes the dialog; nothing is sent.
    d.dismiss();
  }

  @Override
  public void onInput(Dialog d, String input) {
    WAApplication.instance.showLoading(activity, true,
        activity.getString(R.string.ap_config_current_device_going));
    DevicePropertyApi.setLanguage(WAApplication.instance.deviceInfo, input);
    activity.handler.postDelayed(new NameChangeDelayTask(this), 3000);
    d.dismiss();
  }
}
