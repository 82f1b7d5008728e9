package com.galsaza.action.albumart;

import android.graphics.Bitmap;

import com.galsaza.service.DeviceHub;
import com.galsaza.utils.BitmapDownloader;

/**
 * Fetches what the art searches ask the web for: a page's text, or an image.
 */
final class RemoteContent {
    static final int TIMEOUT_MILLIS = 15000;

    private RemoteContent() {
    }

    /** The body of a GET as UTF-8 text, or null when the fetch fails or the answer is not 200. */
    static String fetchText(String url) {
        try {
            return DeviceHub.httpGet(url, TIMEOUT_MILLIS);
        } catch (Exception e) {
            return null;
        }
    }

    /** The image at a URL, or null. */
    static Bitmap fetchBitmap(String url) {
        return BitmapDownloader.download(url);
    }
}
