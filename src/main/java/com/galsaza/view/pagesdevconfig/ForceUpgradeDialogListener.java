/*
 * Handles the upgrade result dialog: confirming closes the activity, and cancelling closes the
 * dialog.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;

import com.galsaza.view.dlg.OkDialogListener;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.FabriqLinkState;

final class ForceUpgradeDialogListener implements OkDialogListener {

	final DeviceForceUpgradeActivity activity;
	
	ForceUpgradeDialogListener(DeviceForceUpgradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm(Dialog paramDialog) {
		// source must be non-null; only the easylink flow marks its shared link state as upgraded
		// and finished.
		if (this.activity.source.equals("easylink"))
		{
			FabriqLinkState.upgraded = true;
			FabriqLinkState.finished = true;
		}
	    paramDialog.dismiss();
	    // closing is set before finish so that ShowUpgradeDialogRunnable no longer reopens the
	    // dialog.
	    this.activity.closing = true;
	    this.activity.finish();
	}

	@Override
	public final void onCancel(Dialog paramDialog) {
		this.activity.resultDialog.cancel();
	    if (paramDialog != null)
	    	paramDialog.dismiss();
	}
}
