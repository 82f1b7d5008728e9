/*
 * fetchText sends each URL through route first and turns any exception into null, so callers only
 * check for null. Text fetches use a 15000 ms timeout passed to DeviceHub.httpGet.
 */
package com.galsaza.action.albumart;

import android.graphics.Bitmap;

import com.galsaza.service.DeviceHub;
import com.galsaza.utils.BitmapDownloader;

/**
 * Fetches what the art searches ask the web for: a page's text, or an image.
 */
final class RemoteContent {
    static final int TIMEOUT_MILLIS = 15000;
    /** The setting that sends the art searches to a stand-in ("127.0.0.1:PORT") in place of the services' hosts. */
    static final String HOST_PROPERTY = "art.host";

    private RemoteContent() {
    }

    /** The body of a GET as UTF-8 text, or null when the fetch fails or the answer is not 200. */
    static String fetchText(String url) {
        try {
            return DeviceHub.httpGet(route(url), TIMEOUT_MILLIS);
        } catch (Exception e) {
            return null;
        }
    }

    /** The URL with its host replaced by the art.host setting when that is set. */
    static String route(String url) {
        // An unset property defaults to empty, and an empty host leaves the URL as it is; so does
        // a URL without "://".
        String host = System.getProperty(HOST_PROPERTY, "");
        int start = url.indexOf("://");
        if (host.length() == 0 || start < 0) {
            return url;
        }
        // The search for the path starts three characters past "://", which skips the scheme's own
        // slashes. The original scheme and host are dropped and plain http is used.
        int path = url.indexOf('/', start + 3);
        return "http://" + host + (path < 0 ? "/" : url.substring(path));
    }

    /** The image at a URL, or null. */
    static Bitmap fetchBitmap(String url) {
        return BitmapDownloader.download(url);
    }
}
