/*
 * Handles the device's answer to the restore command. Failure hides the overlay. Success starts
 * polling and leaves the overlay up until PollingTask ends it.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;

final class RestoreResponseCallback extends HttpCallback{
	final FactoryResetConfirmCallback owner;
	final String deviceId;

	RestoreResponseCallback(FactoryResetConfirmCallback callback, String id) {
	    owner = callback;
	    deviceId = id;
	}

	@Override
	public void onSuccess(String response) {
        super.onSuccess(response);

		PollingTimer timer = new PollingTimer(owner.owner, deviceId);
		PollingTask task = new PollingTask(timer);
		// The first tick runs immediately, and later ticks repeat every 3000 ms.
		timer.scheduleAtFixedRate(task, 0, 3000);
    }

	@Override
    public void onFailure(Throwable error) {
		super.onFailure(error);
		WAApplication.instance.showLoading(owner.owner.getActivity(), false, null);
	}
}
