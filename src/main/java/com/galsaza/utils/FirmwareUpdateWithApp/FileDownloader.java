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
 * Fetches one file of a firmware update (products.xml, product.xml, the version file) from the
 * update server into a local path, on the calling thread.
 */
final class FileDownloader {
    static final int TIMEOUT_MILLIS = 15000;

    private FileDownloader() {
    }

    /** Returns 0 when the file was saved, -1 when it could not be fetched or written. */
    static int download(String path, String url) {
        if (path == null || url == null || url.length() == 0) {
            return -1;
        }
        File target = new File(path);
        File partial = new File(path + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return -1;
            }
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(partial);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            if (target.exists()) {
                target.delete();
            }
            return partial.renameTo(target) ? 0 : -1;
        } catch (IOException e) {
            Log.w("FileDownloader", "download failed: " + url + " " + e);
            partial.delete();
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
