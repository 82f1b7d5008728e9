/*
 * Caches one AsyncHttpClient per timeout value. A client is made on first use of its timeout and
 * is then reused, so every request with that timeout shares its settings and connection pool.
 * Every public method ends in client(timeoutSeconds).get(url, callback), and its result arrives
 * later on the callback.
 */
package com.galsaza.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;
import com.galsaza.utils.PlatformUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's GET requests (mostly the speaker's httpapi.asp commands) through
 * android-async-http, one client per timeout in seconds. request and requestWithTimeout are the
 * same calls as get under the names some callers use.
 */
public final class HttpClient {
    /** async-http's own default timeout, in seconds. */
    static final int DEFAULT_TIMEOUT = 10;
    /**
     * Keyed by timeout in seconds. It is only read or written inside the synchronized client
     * method, which keeps concurrent first requests from making two clients.
     */
    private static final Map<Integer, AsyncHttpClient> clients = new HashMap<Integer, AsyncHttpClient>();

    private HttpClient() {
    }

    static synchronized AsyncHttpClient client(int timeoutSeconds) {
        AsyncHttpClient client = clients.get(timeoutSeconds);
        if (client == null) {
            client = new AsyncHttpClient();
            // Seconds are converted to the milliseconds setTimeout takes, so 10 becomes 10000.
            client.setTimeout(timeoutSeconds * 1000);
            // The user agent is read once, when each client is made; requests made later reuse
            // that value.
            client.setUserAgent(PlatformUtils.getUserAgent());
            clients.put(timeoutSeconds, client);
        }
        return client;
    }

    public static void get(String url, ResponseHandlerInterface callback) {
        get(DEFAULT_TIMEOUT, url, callback);
    }

    public static void get(int timeoutSeconds, String url, ResponseHandlerInterface callback) {
        // This call only starts the request; the answer arrives later through the callback.
        client(timeoutSeconds).get(url, callback);
    }

    public static void request(String url, ResponseHandlerInterface callback) {
        get(DEFAULT_TIMEOUT, url, callback);
    }

    public static void requestWithTimeout(int timeoutSeconds, String url, ResponseHandlerInterface callback) {
        get(timeoutSeconds, url, callback);
    }
}
