/*
 * Wraps hiding the connect activity's loading overlay in a Runnable so that it can be posted and
 * run later.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable implements Runnable {

	final DeviceConnectAPActivity activity;
	
	HideLoadingRunnable(DeviceConnectAPActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		 WAApplication.instance.showLoading(this.activity, false, null);
	}
}
