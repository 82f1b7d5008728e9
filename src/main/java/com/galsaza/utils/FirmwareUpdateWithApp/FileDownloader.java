/*
 * Synchronous wrapper around DownloadTask that uses a shorter timeout and reports the result as an
 * int.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

/**
 * Fetches one file of a firmware update (products.xml, product.xml, the version file) from the
 * update server into a local path, on the calling thread.
 */
final class FileDownloader {
    static final int TIMEOUT_MILLIS = 15000;

    private FileDownloader() {
    }

    /** Returns 0 when the file was saved, -1 when it could not be fetched or written. */
    static int download(String path, String url) {
        // A null path or url, or an empty url, fails at once without opening a connection.
        if (path == null || url == null || url.length() == 0) {
            return -1;
        }
        DownloadTask task = new DownloadTask(url, path);
        // 15 seconds instead of DownloadTask's 20, for connecting and reading alike.
        task.timeoutMillis = TIMEOUT_MILLIS;
        return task.download() ? 0 : -1;
    }
}
