package com.galsaza.view.pagesdevconfig;

import com.galsaza.app.WAApplication;

final class PasswordSubmitDelayTask implements Runnable {

  /**
   * Callback for password update.
   */
  final PasswordDialogListener2 listener;

  /**
   * Instantiates a new password submit delay task.
   */
  PasswordSubmitDelayTask(PasswordDialogListener2 l) {
    listener = l;
  }

  @Override
  public void run() {
    // Hides the loading view shown when the password was submitted, then reloads device info.
    WAApplication.instance.showLoading(listener.activity, false, null);
    listener.activity.loadDeviceInfo();
  }
}
