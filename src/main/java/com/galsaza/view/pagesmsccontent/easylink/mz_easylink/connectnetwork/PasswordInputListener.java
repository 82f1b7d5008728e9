/*
 * Handles the password dialog opened for a secured network. An accepted password is saved under
 * the SSID and handed to connectToAp, which starts the device request; a rejected one shows an
 * error message. Confirm and cancel both dismiss the dialog.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.app.Activity;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApInfo;
import com.galsaza.view.dlg.PasswordDialog;
import com.galsaza.view.dlg.PasswordDialogCallback;

final class PasswordInputListener implements PasswordDialogCallback {
   final LinkConnectNetworkFragment fragment;
   final PasswordDialog dialog;
   final Activity activity;
   final String ssid;
   final ApInfo apInfo;

   PasswordInputListener(LinkConnectNetworkFragment fragment, PasswordDialog dialog, Activity activity, String ssid, ApInfo apInfo) {
      this.fragment = fragment;
      this.dialog = dialog;
      this.activity = activity;
      this.ssid = ssid;
      this.apInfo = apInfo;
   }

   @Override
   public final void onCancel() {
      this.dialog.dismiss();
      this.fragment.hostActivity.runOnUiThread(new DismissDialogRunnable(this));
   }

   @Override
   public final void onConfirm(String password) {
      // A password passes only with no space and at least 4 characters: "abc" and "my pass" fail,
      // "abcd" passes; tabs and other whitespace are not checked.
      if(!password.contains(" ") && password.length() >= 4) {
         // Saved before connecting, so the next dialog for this SSID is prefilled with it even if
         // the connection then fails.
         this.fragment.wifiPasswordStore.savePassword(this.ssid, password);
         this.fragment.connectToAp(this.apInfo, password);
      } else {
         WAApplication.instance.showMessage(this.activity, this.fragment.getString(R.string.ap_pwd_error));
         this.fragment.hostActivity.runOnUiThread(new PasswordErrorRunnable(this));
      }

      this.dialog.dismiss();
   }
}
