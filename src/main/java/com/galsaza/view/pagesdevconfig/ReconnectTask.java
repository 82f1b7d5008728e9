/*
 * Each run counts one attempt. Runs before the limit search for the device at the timer's address;
 * the run that reaches the limit cancels the task, hides the loading overlay and loads device
 * info. With maxAttempts 3, runs 1 and 2 search and run 3 stops.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.app.WAApplication;

import java.util.TimerTask;

final class ReconnectTask extends TimerTask {

	final ReconnectTimer timer;
	
	ReconnectTask(ReconnectTimer timer) {
		this.timer = timer;
	}

	@Override
    public final void run() {
    	if (this.timer.attemptCounter.addAndGet(1) >= this.timer.maxAttempts) {
            cancel();
    		WAApplication.instance.showLoading(this.timer.activity, false, null);
            this.timer.activity.loadDeviceInfo();
    	} else {
        	WAApplication.instance.deviceManager.searchDevice(this.timer.address);
    	}
    }
}
