/*
 * Runs forever. Each pass asks nextRecord for a url and downloads it through a DownloadTask. The
 * task, the product folder and the target path are published on the service so the service can
 * follow or cancel the download. Afterwards the record entry is dropped, or the url is marked as
 * skipped. A success starts the next pass at once; an empty record or a failure waits IDLE_MILLIS
 * first.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The background thread of FirmwareDownloadService: takes the files listed in the download record
 * (url to product folder) one at a time, saves each into its product folder, and removes it from
 * the record once complete. With nothing to fetch, or after a failure, it waits and looks again.
 */
final class DownloadWorker implements Runnable {
    static final long IDLE_MILLIS = 30000L;

    /** Urls that failed since the record was last gone through; guarded by FileTool.lock. */
    private static final Set<String> skipped = new HashSet<String>();

    final FirmwareDownloadService service;

    DownloadWorker(FirmwareDownloadService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        while (true) {
            boolean done = false;
            String[] next = nextRecord();
            if (next != null) {
                String url = next[0];
                String productDirName = next[1];
                String path = FirmwareDownloadService.appDir + "/" + productDirName + "/" + url.substring(url.lastIndexOf("/") + 1);
                service.pendingName = productDirName;
                service.pendingPath = path;
                DownloadTask task = new DownloadTask(url, path);
                service.task = task;
                done = task.download();
                // Cleared once download returns, so the service sees a task only while one runs.
                service.task = null;
                if (done) {
                    // The record is edited only after a complete save, so an interrupted download
                    // is fetched again on a later pass.
                    FirmwareDownloadService.removeDownloadRecord(url, productDirName);
                    Log.i("FirmwareDownloadService", "downloaded " + path);
                } else {
                    synchronized (FileTool.lock) {
                        skipped.add(url);
                    }
                }
            }
            if (!done) {
                // An interrupt is printed and the loop goes on; nothing here ends the thread.
                try {
                    Thread.sleep(IDLE_MILLIS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** The first {url, product folder} of the download record, or null when it is empty. */
    private static String[] nextRecord() {
        synchronized (FileTool.lock) {
            // A missing, empty or unreadable record, or one that is not valid JSON, answers null,
            // so the worker sleeps.
            if (!new java.io.File(FirmwareDownloadService.recordFile).exists()) {
                return null;
            }
            try {
                byte[] content = FileTool.readFile(FirmwareDownloadService.recordFile);
                if (content == null || content.length == 0) {
                    return null;
                }
                JSONObject records = new JSONObject(new String(content, "UTF8"));
                // Returns the first url in the JSON object's key order that is not in skipped.
                // When every url is skipped, the set is emptied and the first url is retried. For
                // example, with urls a and b: a fails, so skipped is {a} and the next pass returns
                // b; if b fails too, the pass after clears the set and returns a.
                Iterator<String> keys = records.keys();
                String first = null;
                while (keys.hasNext()) {
                    String url = keys.next();
                    if (first == null) {
                        first = url;
                    }
                    if (!skipped.contains(url)) {
                        return new String[] {url, records.getString(url)};
                    }
                }
                if (first != null) {
                    skipped.clear();
                    return new String[] {first, records.getString(first)};
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
