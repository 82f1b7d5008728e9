package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.action.log.catlog.MasterLogCallback;

/**
 * Counts master log events and starts the feedback send once the count reaches expectedLogs.
 */
final class MasterLogCounter implements MasterLogCallback {
	final LogFeedbackFragment owner;

	MasterLogCounter(LogFeedbackFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onProgress() {
		LogFeedbackFragment.receivedLogs++;
	}

	@Override
	public final void onResult(String responseCode) {
		// onResult also increments, so one log can add two to the count: one for progress and one
		// for the result.
		LogFeedbackFragment.receivedLogs++;

		// Uses >= rather than ==, so every later result also starts another send thread.
		if (LogFeedbackFragment.receivedLogs >= LogFeedbackFragment.expectedLogs) {
			Thread thread = new Thread(new MasterFeedbackTask(this));
			thread.start();
		}
	}
}
