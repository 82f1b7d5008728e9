package com.galsaza.action.vtuner;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

/**
 * The vTuner favourites of the active speaker: a session token fetched for the speaker (by its
 * MAC address), then favourites added or removed with it, at the vTuner server (baseUrl, the one
 * setting for its address).
 */
public final class VTunerActions {
    /** The vTuner server's address. */
    public static String baseUrl = "https://api.vtuner.com/setupapp";

    static final AsyncHttpClient client = new AsyncHttpClient();
    static volatile String token = null;

    private VTunerActions() {
    }

    public static String getToken() {
        return token;
    }

    /** Gets a session token for the active speaker, kept for the favourite requests. */
    public static void fetchToken(VTunerResultCallback callback) {
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device == null) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        RequestParams params = new RequestParams();
        params.put("mac", device.mac);
        client.get(baseUrl + "/token", params, new VTunerHandler(callback, true));
    }

    public static void addFavorite(long itemId, VTunerResultCallback callback) {
        favorite("/favorites/add", itemId, callback);
    }

    public static void removeFavorite(long itemId, VTunerResultCallback callback) {
        favorite("/favorites/remove", itemId, callback);
    }

    private static void favorite(String path, long itemId, VTunerResultCallback callback) {
        if (token == null) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("id", String.valueOf(itemId));
        client.get(baseUrl + path, params, new VTunerHandler(callback, false));
    }
}
