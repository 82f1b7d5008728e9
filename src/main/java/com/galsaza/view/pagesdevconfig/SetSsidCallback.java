/*
 * Reply handler for the SSID change request. Success starts the same 3-second ReconnectTimer cycle
 * as ApplyConfigCallback for the device; failure prints the error and reloads device info.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.http.HttpCallback;

final class SetSsidCallback extends HttpCallback {
  final SsidInputListener parent;
  final String deviceId;

  @Override
  public void onSuccess(String result) {
    super.onSuccess(result);
    ReconnectTimer timer = new ReconnectTimer(parent.activity, deviceId);
    timer.scheduleAtFixedRate(new ReconnectTask(timer), 0, 3000);
  }

  SetSsidCallback(SsidInputListener parent, String deviceId) {
    this.parent = parent;
    this.deviceId = deviceId;
  }

  @Override
  public void onFailure(Throwable error) {
    super.onFailure(error);
    error.printStackTrace();
    parent.activity.loadDeviceInfo();
  }
}
