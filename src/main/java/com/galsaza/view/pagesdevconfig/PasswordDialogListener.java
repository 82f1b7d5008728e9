/*
 * Checks the password typed for the chosen access point, then either saves it and connects or
 * shows an error.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Activity;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApInfo;
import com.galsaza.view.dlg.PasswordDialog;
import com.galsaza.view.dlg.PasswordDialogCallback;

final class PasswordDialogListener implements PasswordDialogCallback {

	final DeviceConnectAPActivity activity;
	final PasswordDialog dialog;
	final Activity context;
	final String ssid;
	final ApInfo apItem;
	
	PasswordDialogListener(DeviceConnectAPActivity activity, PasswordDialog dialog, 
			Activity context, String ssid, ApInfo apItem) {
		this.activity = activity;
		this.dialog = dialog;
		this.context = context;
		this.ssid = ssid;
		this.apItem = apItem;
	}

	@Override
	public final void onCancel() {
			this.dialog.dismiss();
	}

	@Override
	public final void onConfirm(String paramString) {
		// Rejects any password containing a space or shorter than 4 characters: "abc" fails,
		// "abcd" passes, and an empty string fails too.
		if ((paramString.contains(" ")) || (paramString.length() < 4)) {
			WAApplication.instance.showMessage(this.context, this.activity.getString(R.string.ap_pwd_error));
		} else {
			// The password is saved under the ssid before the connection attempt.
			this.activity.apPasswords.save(this.ssid, paramString);
			this.activity.connectToAp(this.apItem, paramString);
		}
  
		// The dialog closes either way, so after an error the user has to tap the network again.
		this.dialog.dismiss();
	}
}
