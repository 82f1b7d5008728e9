/*
 * Runnable that hides the loading indicator for the given activity and then reloads its device
 * information.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.app.WAApplication;

final class ActivityRestartTask implements Runnable {
  final AboutDeviceActivity activity;

  ActivityRestartTask(AboutDeviceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    WAApplication.instance.showLoading(activity, false, null);
    activity.loadDeviceInfo();
  }
}
