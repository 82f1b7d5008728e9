/*
 * After a successful config request, starts a ReconnectTimer for the given device that runs a
 * ReconnectTask at once and then every 3 seconds. A failure only hides the loading indicator.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;

final class ApplyConfigCallback extends HttpCallback {
  final AboutDeviceActivity activity;
  final String deviceId;

  @Override
  public void onSuccess(String result) {
    super.onSuccess(result);
    ReconnectTimer timer = new ReconnectTimer(activity, deviceId);
    timer.scheduleAtFixedRate(new ReconnectTask(timer), 0, 3000);
  }

  ApplyConfigCallback(AboutDeviceActivity activity, String deviceId) {
    this.activity = activity;
    this.deviceId = deviceId;
  }

  @Override
  public void onFailure(Throwable error) {
    super.onFailure(error);
    WAApplication.instance.showLoading(activity, false, null);
  }
}
