/*
 * Timer task that polls LogFeedbackFragment's flags. Once logsCollected and requestSent are both
 * true, it cancels the timer and posts 1. After 45 seconds from startTime, it cancels the timer
 * and posts 1 if logs were collected, otherwise -1.
 */
package com.galsaza.view.pagesdevcenter.local;

import java.util.TimerTask;

final class TimeoutTask extends TimerTask {
	final LogFeedbackFragment owner;
	final long startTime;

	TimeoutTask(LogFeedbackFragment owner, long startTime) {
		super();
		this.owner = owner;
		this.startTime = startTime;
	}

	@Override
	public final void run() {
		long currentTime = System.currentTimeMillis();
		if (currentTime - startTime > 45 * 1000) {
			owner.timeoutTimer.cancel();

			if (owner.logsCollected)
				owner.resultHandler.sendEmptyMessage(1);
			else
				owner.resultHandler.sendEmptyMessage(-1);
		}

		if (owner.logsCollected && owner.requestSent) {
			owner.timeoutTimer.cancel();
			owner.resultHandler.sendEmptyMessage(1);
		}
	}
}
