/*
 * Runs one polling tick after a reset, on the Timer's background thread, using the counter and
 * limit held by PollingTimer.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import com.galsaza.app.WAApplication;

import java.util.TimerTask;

final class PollingTask extends TimerTask {
    final PollingTimer poller;

    PollingTask(PollingTimer timer) {
        poller = timer;
    }

	@Override
	public void run() {
		// The counter is incremented before the check. With maxAttempts 3, the ticks at 0 s and 3
		// s refresh the device, and the tick at 6 s cancels, hides the overlay and finishes the
		// activity.
		if (poller.attempts.addAndGet(1) >= poller.maxAttempts) {
			cancel();
			if (poller.owner.getActivity() == null) {
				return;
			}
			WAApplication.instance.showLoading(poller.owner.getActivity(), false, null);
			poller.owner.getActivity().finish();
		} else {
			WAApplication.deviceManager.refresh(poller.deviceId);
		}
	}
}
