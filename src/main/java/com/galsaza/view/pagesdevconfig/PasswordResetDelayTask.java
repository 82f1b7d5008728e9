package com.galsaza.view.pagesdevconfig;

import com.galsaza.app.WAApplication;

final class PasswordResetDelayTask implements Runnable {

  /**
   * Callback for password clear.
   */
  final PasswordDialogListener2 listener;

  /**
   * Instantiates a new password reset delay task.
   */
  PasswordResetDelayTask(PasswordDialogListener2 l) {
    listener = l;
  }

  @Override
  public void run() {
    // Hides the loading view shown by the reset, then reloads device info.
    WAApplication.instance.showLoading(listener.activity, false, null);
    listener.activity.loadDeviceInfo();
  }
}
