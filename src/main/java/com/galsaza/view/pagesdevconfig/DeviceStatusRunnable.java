/*
 * Applies fetched firmware info to the activity reached through the callback: it marks the
 * activity as refreshing, stores the info, hides the loading overlay and rebuilds the info list
 * from that info.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.app.WAApplication;
import com.galsaza.model.FirmwareInfo;

import app.AppConfig;

final class DeviceStatusRunnable implements Runnable {

	final DeviceInfoCallback callback;
	final FirmwareInfo deviceInfo;
	
	DeviceStatusRunnable(DeviceInfoCallback callback, FirmwareInfo deviceInfo) {
		this.callback = callback;
		this.deviceInfo = deviceInfo;
		
	}

	@Override
	public final void run() {
		this.callback.activity.isRefreshing = true;
	    this.callback.activity.deviceInfo = this.deviceInfo;
	    WAApplication.instance.showLoading(this.callback.activity, false, null);
	    boolean retryEnabled = AppConfig.retryHandler;
	    this.callback.activity.buildInfoList(this.deviceInfo);
	}
}
