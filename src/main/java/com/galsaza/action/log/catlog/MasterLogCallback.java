/*
 * Failures also arrive in onResult; there is no separate error method.
 */
package com.galsaza.action.log.catlog;

/**
 * Follows the request for the master speaker's log (LogUploader.collectMasterLog): onProgress when
 * it is asked, onResult with the HTTP status of its answer ("200" when the log is there).
 */
public interface MasterLogCallback {
	void onProgress();

	void onResult(String responseCode);
}
