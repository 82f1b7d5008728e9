/*
 * Two upload paths share one AsyncHttpClient and the server address from FeedbackSender.serverUrl.
 * upload() posts every file in LogController's folder, each with its own LogUploadHandler that
 * deletes the file on success. The speaker path has two steps: collectMasterLog or collectSlaveLog
 * asks the speaker for its debug info, SpeakerLogHandler stores the answer in speakerLogs, and
 * only after that does upload(fileName, device, sender) post the text. Calling upload before the
 * fetch answers posts an empty log.
 */
package com.galsaza.action.log;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.galsaza.action.log.catlog.MasterLogCallback;
import com.galsaza.action.log.catlog.SlaveLogCallback;
import com.galsaza.action.log.core.LogController;
import com.galsaza.action.log.feedback.FeedbackSender;
import com.galsaza.http.HttpCallback;
import com.galsaza.http.HttpClient;
import com.galsaza.model.DeviceItem;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends logs to the log server (FeedbackSender.serverUrl("/upload")): the files that wait in
 * LogController's folder, each deleted once the server took it, and the speakers' logs, which
 * collectMasterLog / collectSlaveLog fetch from the speakers (their debug info) and upload sends
 * under a file name.
 */
public final class LogUploader {
    private static final LogUploader instance = new LogUploader();

    static final AsyncHttpClient client = new AsyncHttpClient();
    /** The last log fetched from each speaker, by uuid. */
    static final Map<String, String> speakerLogs = new ConcurrentHashMap<String, String>();

    private LogUploader() {
    }

    public static LogUploader getInstance() {
        return instance;
    }

    static File[] pendingFiles() {
        File dir = LogController.getInstance().getLogDir();
        // A missing folder (before init) and a failed listFiles both give an empty array, so
        // callers loop without null checks.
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
                // The post is asynchronous. If put throws, for example for a file that vanished,
                // only that file is logged and skipped, and the rest are still sent.
                client.post(FeedbackSender.serverUrl("/upload"), params, new LogUploadHandler(file));
            } catch (Exception e) {
                Log.w("LogUploader", "cannot send " + file + ": " + e);
            }
        }
    }

    /** Fetches the master speaker's log. */
    public static void collectMasterLog(DeviceItem master, MasterLogCallback callback) {
        callback.onProgress();
        // onProgress fires before the request starts, and the speaker's own HTTP API is reached at
        // its IP.
        HttpClient.get("http://" + master.ip + "/httpapi.asp?command=getDebugInfo",
                new SpeakerLogHandler(master, callback, null));
    }

    /** Fetches the log of a slave speaker of the master's group. */
    public static void collectSlaveLog(DeviceItem slave, SlaveLogCallback callback) {
        callback.onProgress();
        HttpClient.get("http://" + slave.ip + "/httpapi.asp?command=getDebugInfo",
                new SpeakerLogHandler(slave, null, callback));
    }

    /** Sends the speaker's fetched log to the log server as the file fileName. */
    public static void upload(String fileName, DeviceItem device, HttpCallback sender) {
        RequestParams params = new RequestParams();
        params.put("name", fileName);
        // An unknown uuid posts an empty log instead of failing.
        params.put("log", speakerLogs.containsKey(device.uuid) ? speakerLogs.get(device.uuid) : "");
        client.post(FeedbackSender.serverUrl("/upload"), params, sender);
    }
}
