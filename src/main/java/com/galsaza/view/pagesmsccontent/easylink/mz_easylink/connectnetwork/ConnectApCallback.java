/*
 * Handles the device's reply to the request that sends it onto the chosen router network. On
 * failure it turns the loading dialog off, shows the rollback-failure message and queues
 * DirectFailedRunnable on the UI thread. On success it shows a waiting message naming the network
 * and schedules ConfigRetryRunnable on the fragment's uiHandler.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApInfo;
import com.galsaza.http.HttpCallback;
import com.galsaza.utils.HexEncoder;
import com.galsaza.utils.AppLog;

final class ConnectApCallback extends HttpCallback {
   final LinkConnectNetworkFragment fragment;
   final ApInfo apInfo;
   final String password;

   ConnectApCallback(LinkConnectNetworkFragment fragment, ApInfo apInfo, String password) {
      this.fragment = fragment;
      this.apInfo = apInfo;
      this.password = password;
   }

   @Override
   public final void onFailure(Throwable error) {
      AppLog.log("connectAp 设备连接路由器失败");
      WAApplication.instance.showLoading(this.fragment.hostActivity, false, WAApplication.instance.getString(R.string.ezlink_config_wifi_rollback_failure));
      WAApplication.instance.showMessage(this.fragment.hostActivity, WAApplication.instance.getString(R.string.ezlink_config_wifi_rollback_failure));
      this.fragment.hostActivity.runOnUiThread(new DirectFailedRunnable(this));
   }

   @Override
   public final void onSuccess(String result) {
      AppLog.log("connectAp 设备连接路由器成功");
      AppLog.log("通知app连接路由器");
      // The SSID goes through HexEncoder.encode before it is put into the text shown to the user.
      String ssid = HexEncoder.encode(this.apInfo.ssid);
      String message = WAApplication.instance.getString(R.string.wifi_switch_to_start) + "\n" + ssid + ", " + WAApplication.instance.getString(R.string.wifi_switch_to_end);
      WAApplication.instance.showLoading(this.fragment.hostActivity, true, message);
      // The 3000 ms delay is posted on uiHandler, so onResume's removeCallbacksAndMessages(null)
      // drops this retry if the page resumes before it fires.
      this.fragment.uiHandler.postDelayed(new ConfigRetryRunnable(this), 3000L);
   }
}
