/*
 * All requests share the one AsyncHttpClient and build their addresses from baseUrl() plus a path.
 * preloadGenres, preloadMarkets and preloadStations each GET their path through PreloadHandler,
 * which stores every successful reply by path. getPreloaded then returns that text until the next
 * success replaces it.
 */
package com.galsaza.action.iheartradio.request;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests to the iHeartRadio catalogue server; baseUrl() is the one place that builds its
 * address. The genre, market and station lists are loaded ahead when the iHeartRadio entry opens
 * and kept here, so that its pages show at once.
 */
public final class IHeartRadioRequest {
    /** The catalogue server's address; the setting iheart.host (HOST:PORT) points it elsewhere. */
    public static String baseUrl() {
        String host = System.getProperty("iheart.host");
        return host == null ? "https://api.iheart.com/api" : "http://" + host + "/api";
    }

    public static final AsyncHttpClient client = new AsyncHttpClient();
    private static final Map<String, String> preloaded = new HashMap<String, String>();

    private IHeartRadioRequest() {
    }

    /** GET of a path under baseUrl(). */
    public static void get(String path, ResponseHandlerInterface handler) {
        client.get(baseUrl() + path, handler);
    }

    public static void preloadGenres(IHeartRadioCallback callback) {
        preload("/genres", callback);
    }

    public static void preloadMarkets(IHeartRadioCallback callback) {
        preload("/markets", callback);
    }

    public static void preloadStations(IHeartRadioCallback callback) {
        preload("/stations", callback);
    }

    /** The list last loaded from a path ("/genres", "/markets", "/stations"), or null. */
    public static synchronized String getPreloaded(String path) {
        // Null before the first successful preload of that path; a failed preload keeps the
        // earlier text.
        return preloaded.get(path);
    }

    static synchronized void keep(String path, String json) {
        preloaded.put(path, json);
    }

    private static void preload(String path, IHeartRadioCallback callback) {
        get(path, new PreloadHandler(path, callback));
    }
}
