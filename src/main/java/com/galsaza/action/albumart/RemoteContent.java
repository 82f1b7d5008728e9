package com.galsaza.action.albumart;

import android.graphics.Bitmap;

import com.galsaza.utils.BitmapDownloader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches what the art searches ask the web for: a page's text, or an image.
 */
final class RemoteContent {
    static final int TIMEOUT_MILLIS = 15000;

    private RemoteContent() {
    }

    /** The body of a GET as UTF-8 text, or null when the fetch fails. */
    static String fetchText(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The image at a URL, or null. */
    static Bitmap fetchBitmap(String url) {
        return BitmapDownloader.download(url);
    }
}
