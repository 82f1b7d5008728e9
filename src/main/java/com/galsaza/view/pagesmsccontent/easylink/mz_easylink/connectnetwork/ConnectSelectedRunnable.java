/*
 * Runs on the UI thread after a network is tapped and starts connecting the device to it. It
 * records the current device's uuid in the fragment. For an open network it calls connectToAp with
 * an empty password; otherwise it opens a PasswordDialog prefilled with the password saved for
 * that SSID and leaves the rest to PasswordInputListener.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.app.Activity;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.HexEncoder;
import com.galsaza.view.dlg.PasswordDialog;

final class ConnectSelectedRunnable implements Runnable {
   final DeviceItemClickListener listener;

   ConnectSelectedRunnable(DeviceItemClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      LinkConnectNetworkFragment fragment = this.listener.fragment;
      ApInfo apInfo = fragment.selectedAp;
      Activity activity = fragment.hostActivity;
      // Any encry value other than exactly "NONE", including a differently cased one, counts as
      // encrypted.
      boolean encrypted = apInfo.encry.equals("NONE")?false:true;
      DeviceItem device = WAApplication.instance.deviceInfo;
      // deviceInfo is read without a null check, so this path expects a current device to be set.
      fragment.connectedDeviceId = device.uuid;
      if(encrypted) {
         String ssid = HexEncoder.encode(apInfo.ssid);
         String savedPassword;
         // With no saved password the dialog starts with an empty string rather than null.
         if((savedPassword = fragment.wifiPasswordStore.getPassword(ssid)) == null) {
            savedPassword = "";
         }

         PasswordDialog dialog = new PasswordDialog(activity, savedPassword, device.name);
         StringBuilder message = (new StringBuilder()).append(fragment.getString(R.string.connectap)).append(":\n\n").append(fragment.getString(R.string.Please_enter)).append(" ").append(ssid);
         dialog.setMessage(message.append(fragment.getString(R.string.wifi_link_appwd_inputer_end)).toString());
         dialog.setCallback(new PasswordInputListener(fragment, dialog, activity, ssid, apInfo));
         dialog.show();
      } else {
         fragment.connectToAp(apInfo, "");
      }
   }
}
