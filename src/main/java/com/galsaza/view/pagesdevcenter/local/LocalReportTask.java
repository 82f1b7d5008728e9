package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.action.log.LogReport;
import com.galsaza.action.log.feedback.FeedbackSender;

import java.io.IOException;

/**
 * Sends the variant form's report to the feedback server off the main thread; a failure to reach
 * the server goes to LogRequestCallback's error path.
 */
final class LocalReportTask implements Runnable {
	final LocalDeviceFragment owner;
	final LogReport report;

	LocalReportTask(LocalDeviceFragment owner, LogReport report) {
		this.owner = owner;
		this.report = report;
	}

	@Override
	public final void run() {
		LogRequestCallback callback = new LogRequestCallback(owner);
		try {
			FeedbackSender.send(report, callback);
		} catch (IOException e) {
			callback.onFailure(e);
		}
	}
}
