/*
 * Handles the device password dialog. A valid input, or a reset to the empty string, is saved
 * through the activity's viewHelper together with the stored password and sent to the current
 * device with setNetwork. Three seconds later a task hides the loading indicator and reloads
 * device info. Invalid input only shows an error message.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;

import com.galsaza.OPURES.R;
import com.galsaza.action.DevicePropertyApi;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dlg.PasswordInputListener;

final class PasswordDialogListener2 implements PasswordInputListener {
  final AboutDeviceActivity activity;

  final String password;

  PasswordDialogListener2(AboutDeviceActivity activity, String password) {
    this.activity = activity;
    this.password = password;
  }

  @Override
  public void onInput(Dialog d, String input) {

    // 8-32 characters, only letters, digits, '-' or '_'
    if (input != null && !input.contains(" ") && input.length() >= 8 && input.length() <= 32
        && input.replaceAll("[0-9]", "").replaceAll("[-_]", "").replaceAll("[a-zA-Z]", "")
            .length() <= 0) {
      // Example: "abc_12-XY" (9 characters) strips down to empty and passes; "abc 1234" fails on
      // the space and "short1" fails on length.
      WAApplication.instance.showLoading(activity, true,
          activity.getString(R.string.ap_config_current_device_going));
      activity.viewHelper.savePassword(password, input);
      DevicePropertyApi.setNetwork(WAApplication.instance.deviceInfo, input);
      activity.handler.postDelayed(new PasswordSubmitDelayTask(this), 3000);
    } else {
      WAApplication.instance.showMessage(activity, activity.getString(R.string.msg_device_pwd_error));
    }
    // The dialog closes whether or not the input was accepted.
    d.dismiss();
  }

  @Override
  public void onCancel(Dialog d) {
    d.dismiss();
  }

  @Override
  public void onReset(Dialog d) {
    WAApplication.instance.showLoading(activity, true,
        activity.getString(R.string.ap_config_current_device_going));
    // A reset passes the empty string both to the saved password and to the device.
    activity.viewHelper.savePassword(password, "");
    DevicePropertyApi.setNetwork(WAApplication.instance.deviceInfo, "");
    activity.handler.postDelayed(new PasswordResetDelayTask(this), 3000);

    d.dismiss();
  }
}
