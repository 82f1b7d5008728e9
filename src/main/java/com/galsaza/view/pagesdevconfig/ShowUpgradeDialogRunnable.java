/*
 * Shows the upgrade result dialog with the given text only if the dialog exists, is not already
 * showing and the activity is not closing, so it never appears twice or after confirmation.
 */
package com.galsaza.view.pagesdevconfig;

final class ShowUpgradeDialogRunnable implements Runnable {

	final DeviceForceUpgradeActivity activity;
	final String str;
	
	ShowUpgradeDialogRunnable(DeviceForceUpgradeActivity activity, String str) {
		this.activity = activity;
		this.str = str;
	}

	@Override
	public final void run() {
		if ((this.activity.resultDialog != null) 
				&& (!this.activity.resultDialog.isShowing()) 
				&& (!this.activity.closing)) {
			this.activity.resultDialog.setAlias(this.str);
			this.activity.resultDialog.show();
		}
	}
}
