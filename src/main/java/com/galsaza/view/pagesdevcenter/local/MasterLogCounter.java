/*
 * Counts master log callbacks in the static LogFeedbackFragment.receivedLogs. When a result brings
 * the count to expectedLogs, it starts a single MasterFeedbackTask thread.
 */
package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.action.log.catlog.MasterLogCallback;

final class MasterLogCounter implements MasterLogCallback {
	final LogFeedbackFragment owner;
	private boolean sendStarted;

	MasterLogCounter(LogFeedbackFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onProgress() {
		// Progress calls count too. For example, with expectedLogs 3, two progress calls and then
		// one result reach 3 and start the send.
		LogFeedbackFragment.receivedLogs++;
	}

	@Override
	public final void onResult(String responseCode) {
		LogFeedbackFragment.receivedLogs++;

		// Uses >= rather than ==; sendStarted keeps later results from starting another send thread.
		if (!sendStarted && LogFeedbackFragment.receivedLogs >= LogFeedbackFragment.expectedLogs) {
			sendStarted = true;
			Thread thread = new Thread(new MasterFeedbackTask(this));
			thread.start();
		}
	}
}
