package com.galsaza.view.pagesdevcenter.local;

import java.util.TimerTask;

/**
 * Waits for the variant form's report: 1 to the handler once it is sent, -2 (keep it for later)
 * after 45 seconds without an answer.
 */
final class LocalSendTimeoutTask extends TimerTask {
	final LocalDeviceFragment owner;
	final long startTime;

	LocalSendTimeoutTask(LocalDeviceFragment owner, long startTime) {
		this.owner = owner;
		this.startTime = startTime;
	}

	@Override
	public final void run() {
		if (owner.sent) {
			owner.timer.cancel();
			owner.handler.sendEmptyMessage(1);
		} else if (System.currentTimeMillis() - startTime > 45 * 1000) {
			owner.timer.cancel();
			owner.handler.sendEmptyMessage(-2);
		}
	}
}
