/*
 * Ties the success of one upload to the file it sent.
 */
package com.galsaza.action.log;

import com.galsaza.http.HttpCallback;

import java.io.File;

/**
 * Deletes a log file once the log server took it; a failed upload keeps it for the next try.
 */
final class LogUploadHandler extends HttpCallback {
    final File file;

    LogUploadHandler(File file) {
        this.file = file;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        // The result of delete is ignored; a file that stays in the folder is listed again by the
        // next upload.
        file.delete();
    }
}
