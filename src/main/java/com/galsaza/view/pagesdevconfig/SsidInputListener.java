/*
 * Sends a new SSID typed in the dialog to the current device as an HTTP GET to its httpapi.asp
 * endpoint, and SetSsidCallback handles the reply.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;
import android.net.Uri;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;
import com.galsaza.http.HttpClient;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dlg.SsidDialogListener;

final class SsidInputListener implements SsidDialogListener {
  final AboutDeviceActivity activity;

  SsidInputListener(AboutDeviceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInput(Dialog d, String input) {
    // The dialog is closed before the loading indicator is shown.
    d.dismiss();

    DeviceItem device = WAApplication.instance.deviceInfo;
    // The uuid is read before the request and passed to the callback, so a later change to
    // deviceInfo does not change which device it reconnects.
    String deviceId = device.uuid;
    WAApplication.instance.showLoading(activity, true, activity.getString(R.string.pleasewait));
    // Trims the input and URL-encodes it, so characters like spaces or '&' stay part of the SSID.
    String url = "http://" + device.ip + "/httpapi.asp?command=setSSID:" + Uri.encode(input.trim());
    HttpCallback callback = new SetSsidCallback(this, deviceId);
    // Example: input " My Net " becomes "...command=setSSID:My%20Net".
    HttpClient.get(url, callback);
  }
}
