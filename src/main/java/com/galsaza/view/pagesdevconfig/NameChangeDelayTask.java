package com.galsaza.view.pagesdevconfig;

import com.galsaza.app.WAApplication;

final class NameChangeDelayTask implements Runnable {

  /**
   * Callback for device name change.
   */
  final NameDialogListener listener;

  /**
   * Instantiates a new name change delay task.
   */
  NameChangeDelayTask(NameDialogListener l) {
    listener = l;
  }

  @Override
  public void run() {
    // Hides the loading view from the name change, then reloads device info.
    WAApplication.instance.showLoading(listener.activity, false, null);
    listener.activity.loadDeviceInfo();
  }
}
