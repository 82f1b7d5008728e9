/*
 * Progress calls only add to the shared receivedLogs count. On a result of exactly "200" for a
 * reporting device, the log is uploaded through LogUploader with the fragment's device and
 * logSender.
 */
package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.action.log.LogUploader;
import com.galsaza.action.log.catlog.SlaveLogCallback;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

final class SlaveLogListener implements SlaveLogCallback {
	final LogFeedbackFragment owner;

	SlaveLogListener(LogFeedbackFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onProgress() {
		LogFeedbackFragment.receivedLogs++;
	}

	@Override
	public final void onResult(DeviceItem device, String responseCode) {
		if (!StringUtils.isEmpty(responseCode) && responseCode.equals("200")) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
			// The name holds both the fragment's device name and the reporting device's name, but
			// the upload itself goes through the fragment's device.
			String filename = "slave-" + this.owner.device.name + "-"
					+ device.name + "-" + sdf.format(new Date()) + ".log";
			LogUploader.upload(filename, this.owner.device, this.owner.logSender);
		}
	}
}
