/*
 * Streams an HTTP body into a ".part" file beside the target and renames it onto the target only
 * when the body was read through without a cancel. Until then the target path keeps whatever file
 * it held before. cancel may come from another thread: it sets the volatile flag and disconnects
 * the shared connection, which stops the read loop.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One firmware file downloaded in the background by FirmwareDownloadService (or on the calling
 * thread by FileDownloader); cancel stops it and leaves no partial file behind.
 */
final class DownloadTask {
    static final int TIMEOUT_MILLIS = 20000;

    final String url;
    final String path;
    private volatile boolean cancelled = false;
    /**
     * Kept in a field so that cancel can reach the connection that download opened.
     */
    private volatile HttpURLConnection connection;
    int timeoutMillis = TIMEOUT_MILLIS;

    DownloadTask(String url, String path) {
        this.url = url;
        this.path = path;
    }

    /** Downloads the file; true when it was saved complete. */
    final boolean download() {
        File target = new File(path);
        File partial = new File(path + ".part");
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            // Any status but 200 fails before any file is created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(partial);
            try {
                byte[] buffer = new byte[8192];
                int n;
                // The loop ends at end of stream, and a cancel stops it before the next chunk is
                // written.
                while (!cancelled && (n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            if (cancelled) {
                partial.delete();
                return false;
            }
            // The old file goes first so the rename can take its place; if the rename then fails,
            // false is returned and the partial file stays.
            if (target.exists()) {
                target.delete();
            }
            return partial.renameTo(target);
        } catch (IOException e) {
            Log.w("DownloadTask", "download failed: " + url + " " + e);
            // A failed read or write leaves no partial file behind.
            partial.delete();
            return false;
        } finally {
            // The field is read once, since cancel may be touching it at the same time.
            HttpURLConnection c = connection;
            if (c != null) {
                c.disconnect();
            }
        }
    }

    final void cancel() {
        cancelled = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    final boolean isCancelled() {
        return cancelled;
    }
}
