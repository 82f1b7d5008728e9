/*
 * Runnable that reads the fragment's subject, description and email fields and adds the package
 * short name with its spaces removed. It sends the report through FeedbackSender, passing a
 * SlaveFeedbackCallback that stores the reply on the fragment.
 */
package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.action.log.feedback.FeedbackSender;
import com.galsaza.action.log.LogReport;
import com.galsaza.app.WAApplication;

import java.io.IOException;

final class SlaveFeedbackTask implements Runnable {
	final LogFeedbackFragment owner;

	SlaveFeedbackTask(LogFeedbackFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			String appName = WAApplication.instance.getShortPackageName()
					.replaceAll(" ", "");
			String subject = this.owner.subjectEdit.getText().toString();
			String description = this.owner.descriptionEdit.getText()
					.toString();
			String email = this.owner.emailEdit.getText().toString();

			LogReport logReport = new LogReport();
			logReport.appName = appName;
			logReport.subject = subject;
			logReport.email = email;
			logReport.description = description;

			FeedbackSender.send(logReport, new SlaveFeedbackCallback(this));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
