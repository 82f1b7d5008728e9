/*
 * Handles the upgrade confirmation dialog: confirming dismisses it, marks the activity as
 * confirmed and starts the upgrade; cancelling closes it.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;

import com.galsaza.view.dlg.OkDialogListener;

final class NewUpgradeDialogListener implements OkDialogListener {

	final DeviceNewUpgradeActivity activity;
	
	NewUpgradeDialogListener(DeviceNewUpgradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm (Dialog paramDialog) {
	    paramDialog.dismiss();
	    this.activity.confirmed = true;
	    this.activity.startUpgrade();
	}

	@Override
	public final void onCancel(Dialog paramDialog)  {
		this.activity.confirmDialog.cancel();
	    // Dismissing is skipped when no dialog is passed.
	    if (paramDialog != null)
	      paramDialog.dismiss();
	}
}
