/*
 * Runnable started by MasterLogCounter. It reads the fragment's subject, description and email
 * fields and adds the package short name with its spaces removed. It then sends the report through
 * FeedbackSender, passing a MasterFeedbackCallback that records the reply.
 */
package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.action.log.feedback.FeedbackSender;
import com.galsaza.action.log.LogReport;
import com.galsaza.app.WAApplication;

import java.io.IOException;

final class MasterFeedbackTask implements Runnable {
	final MasterLogCounter counter;

	MasterFeedbackTask(MasterLogCounter counter) {
		this.counter = counter;
	}

	@Override
	public final void run() {
		try {
			String appName = WAApplication.instance.getShortPackageName()
					.replaceAll(" ", "");
			String subject = counter.owner.subjectEdit.getText().toString();
			String description = counter.owner.descriptionEdit.getText()
					.toString();
			String email = counter.owner.emailEdit.getText().toString();

			LogReport logReport = new LogReport();
			logReport.appName = appName;
			logReport.subject = subject;
			logReport.email = email;
			logReport.description = description;

			FeedbackSender.send(logReport, new MasterFeedbackCallback(this));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
