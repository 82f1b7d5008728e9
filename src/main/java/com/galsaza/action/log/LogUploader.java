package com.galsaza.action.log;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.galsaza.action.log.core.LogController;

import java.io.File;

/**
 * Sends the log files that wait in LogController's folder to the log server (uploadUrl, the one
 * setting for its address); each file is deleted once the server took it.
 */
public final class LogUploader {
    private static final LogUploader instance = new LogUploader();
    /** The log server's address. */
    public static String uploadUrl = "https://log.galsaza.com/upload";

    static final AsyncHttpClient client = new AsyncHttpClient();

    private LogUploader() {
    }

    public static LogUploader getInstance() {
        return instance;
    }

    static File[] pendingFiles() {
        File dir = LogController.getInstance().getLogDir();
        File[] files = dir == null ? null : dir.listFiles();
        return files == null ? new File[0] : files;
    }

    public static boolean hasPendingLogs() {
        return pendingFiles().length > 0;
    }

    public static void upload() {
        for (File file : pendingFiles()) {
            try {
                RequestParams params = new RequestParams();
                params.put("file", file);
                client.post(uploadUrl, params, new LogUploadHandler(file));
            } catch (Exception e) {
                Log.w("LogUploader", "cannot send " + file + ": " + e);
            }
        }
    }
}
