/*
 * Sends every vTuner request through one shared asynchronous client and hands the reply to a
 * handler. List replies go to VTunerListHandler, which parses them for a VTunerListListener. Token
 * and favourite replies go to VTunerHandler, which reports to a VTunerResultCallback. The session
 * token is static state that only a successful fetchToken reply fills, so fetchToken must complete
 * before addFavorite or removeFavorite send anything, and loadFavorites sends an empty token until
 * then. The server address is worked out again on every request.
 */
package com.galsaza.action.vtuner;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

/**
 * The vTuner directory and the vTuner favourites of the active speaker: directories and search
 * read as vTuner's ListOfItems XML; a session token fetched for the speaker (by its MAC address),
 * then favourites listed, added or removed with it. All at the vTuner server: baseUrl, or the host
 * of the setting vtuner.host ("127.0.0.1:PORT", a stand-in) when that is set.
 */
public final class VTunerActions {
    /** The vTuner server's address. */
    public static String baseUrl = "https://api.vtuner.com/setupapp";
    /**
     * System property read by base() on every call; its value is a host with an optional port,
     * without scheme or path.
     */
    public static final String HOST_PROPERTY = "vtuner.host";

    /**
     * One client shared by every request this class sends.
     */
    static final AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Null until a token reply arrives. VTunerHandler writes it and the request methods here read
     * it, so volatile makes a stored token visible to later requests on any thread.
     */
    static volatile String token = null;

    private VTunerActions() {
    }

    /** The server's address, from the setting vtuner.host when it is set. */
    static String base() {
        // An unset property and an empty one both fall back to baseUrl. For example, "box:8080"
        // gives the plain-http address of box:8080 with the path /setupapp.
        String host = System.getProperty(HOST_PROPERTY, "");
        return host.length() == 0 ? baseUrl : "http://" + host + "/setupapp";
    }

    /** The top directory's address. */
    public static String rootUrl() {
        return base() + "/browse";
    }

    /** The entries of a directory (its address). */
    public static void browse(String url, VTunerListListener listener) {
        // The address is fetched as given, not joined to base(), so it can be rootUrl() or the url
        // of a VTunerDirectory from an earlier list.
        client.get(url, new VTunerListHandler(listener));
    }

    public static void search(String words, VTunerListListener listener) {
        RequestParams params = new RequestParams();
        // The words go as the query parameter, which RequestParams encodes into the address.
        params.put("query", words);
        client.get(base() + "/search", params, new VTunerListHandler(listener));
    }

    /** The active speaker's favourite stations; needs the token (fetchToken) first. */
    public static void loadFavorites(VTunerListListener listener) {
        RequestParams params = new RequestParams();
        // Without a token the request is still sent, with an empty token value, unlike favorite,
        // which fails at once.
        params.put("token", token == null ? "" : token);
        client.get(base() + "/favorites", params, new VTunerListHandler(listener));
    }

    public static String getToken() {
        return token;
    }

    /** Gets a session token for the active speaker, kept for the favourite requests. */
    public static void fetchToken(VTunerResultCallback callback) {
        // The speaker is whatever device the application has active at call time.
        DeviceItem device = WAApplication.instance.activeDevice;
        // With no active device nothing is sent and the callback fails synchronously.
        if (device == null) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        RequestParams params = new RequestParams();
        params.put("mac", device.mac);
        // true makes the handler keep the reply text as the token.
        client.get(base() + "/token", params, new VTunerHandler(callback, true));
    }

    public static void addFavorite(long itemId, VTunerResultCallback callback) {
        favorite("/favorites/add", itemId, callback);
    }

    public static void removeFavorite(long itemId, VTunerResultCallback callback) {
        favorite("/favorites/remove", itemId, callback);
    }

    /**
     * Shared by add and remove; only the path differs.
     */
    private static void favorite(String path, long itemId, VTunerResultCallback callback) {
        // Without a token nothing is sent and the callback fails synchronously.
        if (token == null) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        RequestParams params = new RequestParams();
        params.put("token", token);
        // The id goes as decimal text, e.g. 4021 as "4021".
        params.put("id", String.valueOf(itemId));
        client.get(base() + path, params, new VTunerHandler(callback, false));
    }
}
