/*
 * Selecting a DeviceFeature opens the activity's rename dialog, passing the selected feature's
 * label.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.adapter.OnDataSelectListener;
import com.galsaza.model.DeviceFeature;

final class DeviceInfoListener implements OnDataSelectListener {
  final AboutDeviceActivity activity;

  DeviceInfoListener(AboutDeviceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelect(DeviceFeature data) {
    activity.showRenameDialog(data.label);
  }
}
