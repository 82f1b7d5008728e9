/*
 * Routes connection results to the activity: a successful connection goes to onConnectFinish,
 * while a failure or a timeout goes to onConnectFailed, so the activity can tell success apart
 * from either failure.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.model.DeviceItem;
import com.galsaza.utils.ConfigCallbackListener;

final class ApConnectCallback implements ConfigCallbackListener {

	final DeviceConnectAPActivity activity;
	
	ApConnectCallback(DeviceConnectAPActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailed() {
	    this.activity.onConnectFailed();
	}

	@Override
	public final void onConnected(DeviceItem paramDeviceItem) {
	    this.activity.onConnectFinish();
	}

	@Override
	public final void onTimeout() {
		this.activity.onConnectFailed();	
	}
}
