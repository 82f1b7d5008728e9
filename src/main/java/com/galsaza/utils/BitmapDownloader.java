/*
 * download fetches a URL over HttpURLConnection and decodes the body with BitmapFactory, answering
 * null for every failure rather than throwing; decodeResource decodes an app drawable with
 * ARGB_8888 preferred.
 */
package com.galsaza.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads bitmaps: art downloaded from a URL, or a drawable of the app decoded at its own size.
 */
public final class BitmapDownloader {
    static final int TIMEOUT_MILLIS = 10000;

    private BitmapDownloader() {
    }

    /** The decoded image at url, or null when it cannot be fetched or decoded. */
    public static Bitmap download(String url) {
        // A null or empty URL returns null before any connection is opened.
        if (url == null || url.length() == 0) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            // Connect and read each get TIMEOUT_MILLIS, so a stalled server ends in a timeout, and
            // so in null, after a bounded wait.
            connection.setReadTimeout(TIMEOUT_MILLIS);
            // Any status but 200 returns null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        } finally {
            // The finally disconnects on every path, the early returns included.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static Bitmap decodeResource(Resources resources, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeResource(resources, resId, options);
    }
}
