/*
 * Routes every connection outcome to the activity's onConnectFinish, so connected, failed and
 * timed-out results are all handled the same way; unlike ApConnectCallback, a failure is not
 * reported separately.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.model.DeviceItem;
import com.galsaza.utils.ConfigCallbackListener;

final class ApConnectFinishCallback implements ConfigCallbackListener {

	final DeviceConnectAPActivity activity;
	
	ApConnectFinishCallback(DeviceConnectAPActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailed() {
		this.activity.onConnectFinish();
	}

	@Override
	public final void onConnected(DeviceItem paramDeviceItem) {
		this.activity.onConnectFinish();
	}

	@Override
	public final void onTimeout() {
		this.activity.onConnectFinish();
	}
}
