package com.galsaza.view.dlg;

import android.app.Dialog;

/**
 * A TextDialog listener for the speaker's network name (SSID): it gets the name typed; cancel only
 * closes the dialog.
 */
public interface SsidDialogListener extends TextInputListener {

	@Override
	default void onCancel(Dialog dlg) {
		dlg.dismiss();
	}
}
