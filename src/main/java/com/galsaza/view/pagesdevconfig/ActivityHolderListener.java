/*
 * Implements DeviceListener and declares no methods of its own, storing one AboutDeviceActivity
 * under two field types.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Activity;

import com.galsaza.action.device.DeviceListener;

final class ActivityHolderListener implements DeviceListener {
  final AboutDeviceActivity activity;

  final Activity context;

  ActivityHolderListener(AboutDeviceActivity activity) {
    this.activity = activity;
    // The same object is stored again, typed as a plain Activity.
    this.context = this.activity;
  }
}
