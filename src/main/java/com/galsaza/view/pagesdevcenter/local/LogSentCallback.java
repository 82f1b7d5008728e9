package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.http.HttpCallback;

/**
 * A speaker's log reached the log server: the logs count as collected for TimeoutTask.
 */
final class LogSentCallback extends HttpCallback {
	final LogFeedbackFragment owner;

	LogSentCallback(LogFeedbackFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(String content) {
		super.onSuccess(content);
		owner.logsCollected = true;
	}
}
