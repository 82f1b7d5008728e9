/*
 * Progress calls only add to the shared receivedLogs count. On a result of exactly "200", the log
 * is uploaded through LogUploader, with the fragment's device and logSender, under a name built
 * from the device name and the current time.
 */
package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.action.log.LogUploader;
import com.galsaza.action.log.catlog.MasterLogCallback;
import com.galsaza.view.alarm.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

final class MasterLogListener implements MasterLogCallback {
	final LogFeedbackFragment owner;

	MasterLogListener(LogFeedbackFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onProgress() {
		LogFeedbackFragment.receivedLogs++;
	}

	@Override
	public final void onResult(String responseCode) {
		// A null or empty code, or any code other than "200", skips the upload.
		if (!StringUtils.isEmpty(responseCode) && responseCode.equals("200")) {
			// Local time in yyyyMMdd_HHmmss form, so names sort by time and differ per second.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
			String filename = "master-" + this.owner.device.name + "-"
					+ sdf.format(new Date()) + ".log";
			LogUploader.upload(filename, owner.device, owner.logSender);
		}
	}
}
