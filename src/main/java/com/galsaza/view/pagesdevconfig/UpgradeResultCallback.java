/*
 * Acts on the result of the wait dialog started by UpgradeConfirmListener. In both cases the
 * device becomes the application's deviceInfo; true forces a FirmwareChecker run and opens
 * DeviceNewUpgradeActivity, while false opens DeviceConnectAPActivity.
 */
package com.galsaza.view.pagesdevconfig;

import android.content.Intent;

import com.galsaza.action.wait.WaitCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareChecker;

final class UpgradeResultCallback implements WaitCallback {
  private final UpgradeConfirmListener parent;

  UpgradeResultCallback(UpgradeConfirmListener parent) {
    this.parent = parent;
  }

  @Override
  public void onResult(boolean result) {

    // With a null device neither branch runs, so no screen is opened.
    if (parent.device != null) {
      if (result) {
        WAApplication.instance.deviceInfo = parent.device;
        FirmwareChecker.forced = true;
        FirmwareChecker.start(parent.device);
        Intent iMainActivity = new Intent(parent.activity, DeviceNewUpgradeActivity.class);
        parent.activity.startActivity(iMainActivity);
      } else {
        WAApplication.instance.deviceInfo = parent.device;
        Intent intent2 = new Intent(parent.activity, DeviceConnectAPActivity.class);

        // FLAG_ACTIVITY_CLEAR_TOP brings an existing DeviceConnectAPActivity in the task to the
        // front and finishes the activities above it.
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        parent.activity.startActivity(intent2);
      }
    }
  }
}
