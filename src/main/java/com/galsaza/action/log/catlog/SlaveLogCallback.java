/*
 * The device is passed back so that one callback can follow several slaves at once; failures also
 * come through onResult.
 */
package com.galsaza.action.log.catlog;

import com.galsaza.model.DeviceItem;

/**
 * Follows the request for one slave speaker's log (LogUploader.collectSlaveLog): onProgress when it
 * is asked, onResult with the slave and the HTTP status of its answer.
 */
public interface SlaveLogCallback {
	void onProgress();

	void onResult(DeviceItem device, String responseCode);
}
