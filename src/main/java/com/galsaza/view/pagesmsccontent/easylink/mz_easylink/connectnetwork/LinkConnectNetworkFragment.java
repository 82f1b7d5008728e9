/*
 * Shows the networks the device can join and drives joining one of them. onCreateView binds the
 * views, the list click listener and the current device; onResume clears pending handler work,
 * shows a wait dialog and requests the device status through DeviceInfoListener. A tap leads
 * through ConnectSelectedRunnable, and for secured networks a password dialog, to connectToAp,
 * whose ConnectApCallback either takes a failure path or schedules ConfigRetryRunnable.
 * retryConnection and startApConfigPolling end in waitForDeviceReconnect, which polls with
 * WifiConnectCheckTask. The package-private fields are the shared state these helper classes read
 * and write.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.DevicePropertyApi;
import com.galsaza.action.WifiApConnector;
import com.galsaza.adapter.WifiListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.store.ViewHelper;
import com.galsaza.model.ApInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.ConfigCallbackListener;
import com.galsaza.utils.HexEncoder;
import com.galsaza.utils.WifiConfigHelper;
import com.galsaza.utils.WifiUtils;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.BaseEasyLinkFragment;
import com.galsaza.utils.AppLog;

import java.util.Timer;

public final class LinkConnectNetworkFragment extends BaseEasyLinkFragment {
   /**
    * Inflated once and kept, so a later onCreateView reuses the same view tree.
    */
   private View rootView = null;
   private TextView devName;
   private ImageView midBoxImage = null;
   ListView deviceList;
   WifiListAdapter deviceAdapter;
   Activity hostActivity;
   /**
    * onResume clears every callback and message on it, including the 3-second retry
    * ConnectApCallback posts.
    */
   Handler uiHandler = new Handler();
   WifiUtils networkHelper;
   /**
    * Starts empty; set to the device uuid when a network is picked and passed on by
    * retryConnection.
    */
   String connectedDeviceId = "";
   DeviceItem currentDevice = null;
   /**
    * Passwords saved per SSID: read to prefill the password dialog and written when an entered
    * password is accepted.
    */
   ViewHelper wifiPasswordStore;
   /**
    * Null until a network is tapped; retryConnection returns early while it is still null.
    */
   ApInfo selectedAp = null;
   private ConfigCallbackListener scanListener = new ConfigCallback(this);
   ConfigCallbackListener statusListener = new StatusListener(this);
   /**
    * Removed from uiHandler in onResume, so a pending hide cannot close the wait dialog shown
    * there.
    */
   Runnable hideLoadingTask = new HideLoadingRunnable2(this);

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if(this.rootView == null) {
         this.rootView = inflater.inflate(R.layout.frag_link_connect_network_new, (ViewGroup)null);
      }

      // The helper callbacks use hostActivity for runOnUiThread and dialogs, so they rely on
      // onCreateView having run.
      this.hostActivity = this.getActivity();
      this.deviceList = (ListView)this.rootView.findViewById(R.id.vlist);
      this.midBoxImage = (ImageView)this.rootView.findViewById(R.id.wifi_midbox);
      this.devName = (TextView)this.rootView.findViewById(R.id.tv_dev_name);
      View view = this.rootView.findViewById(R.id.veasy_link_prev);
      if(view != null) {
         // The prev/next buttons keep their layout space but are hidden, so
         // navigation here goes through goBack or list selection.
         view.setVisibility(View.INVISIBLE);
      }

      view = this.rootView.findViewById(R.id.veasy_link_next);
      if(view != null) {
         view.setVisibility(View.INVISIBLE);
      }

      ((TextView)this.rootView.findViewById(R.id.vtxt_title)).setText(WAApplication.instance.getString(R.string.deviceaddflow_connect_to_network));
      this.deviceList.setOnItemClickListener(new DeviceItemClickListener(this));
      DeviceItem device;
      // With no current device the name label keeps its layout text and currentDevice ends up
      // null.
      if((device = WAApplication.instance.deviceInfo) != null) {
         this.devName.setText(device.name);
      }

      this.currentDevice = device;
      this.wifiPasswordStore = new ViewHelper(this.getActivity());
      this.networkHelper = new WifiUtils(this.getActivity());
      // The hardware volume keys adjust media volume while this page is shown.
      this.getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
      this.initViews(this.rootView);
      return this.rootView;
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Drops any retry or hide scheduled before the page was left, so it cannot fire after
      // returning.
      this.uiHandler.removeCallbacksAndMessages(null);
      this.uiHandler.removeCallbacks(this.hideLoadingTask);
      WAApplication.instance.showLoading(this.getActivity(), true, WAApplication.instance.getString(R.string.pleasewait));
      // The wait dialog shown above stays up until something turns it off; the status reply is
      // handled by DeviceInfoListener.
      DevicePropertyApi.getStatus(WAApplication.instance.deviceInfo, new DeviceInfoListener(this));
   }

   @Override
   public final void startScanning() {
      super.startScanning();
      // The CountdownTimer runs CountdownTask at once and then every 3000 ms.
      CountdownTimer scanTimer = new CountdownTimer(this);
      scanTimer.init();
      scanTimer.scheduleAtFixedRate(new CountdownTask(scanTimer), 0L, 3000L);
   }

   // Starts a periodic check, every 3 seconds after an initial 3-second delay
   final void waitForDeviceReconnect(String deviceId, ApInfo apInfo, String password) {
      // The task gets the start time, its own Timer, the encoded SSID, the password and the device
      // id; java.util.Timer runs it on a background thread, not the UI thread.
      String ssid = HexEncoder.encode(apInfo.ssid);
      WifiConfigHelper wifiHelper = new WifiConfigHelper(WAApplication.instance);
      long startTime = System.currentTimeMillis();
      Timer timer = new Timer();
      timer.schedule(new WifiConnectCheckTask(this, startTime, timer, ssid, wifiHelper, password, deviceId), 3000L, 3000L);
   }

   final void refreshOnUiThread() {
      // runOnUiThread runs RefreshUiRunnable at once when already on the UI thread, otherwise
      // posts it.
      this.hostActivity.runOnUiThread(new RefreshUiRunnable(this));
   }

   final void connectToAp(ApInfo apInfo, String password) {
      // The dialog stays up here; ConnectApCallback either changes its message on success or turns
      // it off on failure.
      WAApplication.instance.showLoading(this.hostActivity, true, WAApplication.instance.getString(R.string.ap_config_going));
      AppLog.log("通知设备连接路由器");
      HexEncoder.encode(apInfo.ssid);
      // The request goes to deviceInfo.ip; for an open network the password is the empty string.
      WifiApConnector.connectAp(WAApplication.instance.deviceInfo.ip, apInfo, password, new ConnectApCallback(this, apInfo, password));
   }

   /**
    * The device answered after being sent to the chosen network: waits for it there.
    */
   static void startApConfigPolling(LinkConnectNetworkFragment fragment, String deviceId, ApInfo apInfo, String password) {
      fragment.waitForDeviceReconnect(deviceId, apInfo, password);
   }

   /**
    * After the phone was sent once more to the chosen network: looks for the device there again.
    */
   static void retryConnection(LinkConnectNetworkFragment fragment) {
      // Does nothing when the fragment is detached or no network was picked, since both are needed
      // to poll.
      if(fragment.getActivity() == null || fragment.selectedAp == null) {
         return;
      }
      // getPassword can return null when nothing is saved, and that null is passed on to the
      // polling.
      String password = fragment.wifiPasswordStore.getPassword(HexEncoder.decode(fragment.selectedAp.ssid));
      startApConfigPolling(fragment, fragment.connectedDeviceId, fragment.selectedAp, password);
   }

   /**
    * The device could not be sent to the chosen network: the direct-connect failure page says why.
    */
   static void onConfigFailed(LinkConnectNetworkFragment fragment) {
      WAApplication.instance.showLoading(fragment.getActivity(), false, null);
      // Only a LinkDeviceAddActivity host can switch pages; for another host, or a detached
      // fragment whose null activity fails instanceof, only the dialog is turned off.
      if(fragment.getActivity() instanceof LinkDeviceAddActivity) {
         WAApplication.instance.showMessage(fragment.getActivity(), WAApplication.instance.getString(R.string.ezlink_config_wifi_rollback_failure));
         ((LinkDeviceAddActivity)fragment.getActivity()).showPage(LinkPage.LINK_DIRECT_FAILED);
      }
   }

   @Override
   public final void goBack() {
      // Back always leads to the device settings page; the cast assumes the host is
      // LinkDeviceAddActivity.
      super.goBack();
      LinkDeviceAddActivity activity;
      (activity = (LinkDeviceAddActivity)this.getActivity()).showPage(LinkPage.LINK_DEVICES_SETTING);
   }
}
