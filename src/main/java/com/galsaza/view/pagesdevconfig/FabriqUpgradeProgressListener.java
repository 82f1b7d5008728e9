/*
 * Receives status reports for the upgrade of one device, identified by its index in the device
 * list and by the upgrader driving it, and posts each report to the UI thread as a
 * FabriqProgressRunnable.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.utils.AppLog;

import java.util.List;

final class FabriqUpgradeProgressListener implements UpgradeStatusListener {

	final DeviceFabriqUpgradeActivity activity;
	final List deviceList;
	final int index;
	final DeviceUpgrader callback;
	
	FabriqUpgradeProgressListener(DeviceFabriqUpgradeActivity activity, List listIn, int index, DeviceUpgrader callback) {
		this.activity = activity;
		this.deviceList = listIn;
		this.index = index;
		this.callback = callback;
	}

	@Override
	public final void onStatus(int paramInt1, int paramInt2) {
		AppLog.log("status=" + paramInt1 + "||progress=" + paramInt2);
	    // The report is posted to the UI thread because the runnable updates the adapter and
	    // views.
	    activity.runOnUiThread(new FabriqProgressRunnable(this, paramInt1, paramInt2));
	}

}
