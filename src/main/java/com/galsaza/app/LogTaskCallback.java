/*
 * HTTP callback that runs LogUploader.upload() after a successful request; a failure only goes to
 * the base class handler.
 */
package com.galsaza.app;

import com.galsaza.action.log.LogUploader;
import com.galsaza.http.HttpCallback;

final class LogTaskCallback extends HttpCallback {
    LogTaskCallback(LogUploadTask owner) {
        this.owner = owner;
    }
    final LogUploadTask owner;

	@Override
	public final void onSuccess(String strResult) {
		super.onSuccess(strResult);
		LogUploader.getInstance();
		LogUploader.upload();
	}

	@Override
	public final void onFailure(Throwable error) {
		super.onFailure(error);
	}

}
