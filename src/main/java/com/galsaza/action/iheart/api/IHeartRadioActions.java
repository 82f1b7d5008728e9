/*
 * Keeps the last loaded favourites in a static list under the class lock. loadFavorites fills it
 * through FavoritesHandler, and getFavorites hands out copies. Every request carries the active
 * speaker's sign-in from IHeartFavoriteStore, added by accountParams. addFavorite and
 * removeFavorite only post to the server and pass the reply to the caller's handler; the kept list
 * changes only at the next load that skips the cache.
 */
package com.galsaza.action.iheart.api;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.galsaza.action.iheart.IHeartFavoriteStore;
import com.galsaza.action.iheartradio.request.IHeartRadioRequest;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.iheart.IHeartInfo;
import com.galsaza.model.iheart.station.FavoriteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The iHeartRadio favourites of the account that the active speaker is signed in with: loaded
 * from the catalogue server (IHeartRadioRequest.baseUrl()) and kept here, added and removed there.
 */
public final class IHeartRadioActions {
    private static final List<FavoriteItem> favorites = new ArrayList<FavoriteItem>();

    private IHeartRadioActions() {
    }

    /** The favourites as last loaded. */
    public static synchronized List<FavoriteItem> getFavorites() {
        return new ArrayList<FavoriteItem>(favorites);
    }

    /**
     * Replaced in one locked step, so getFavorites never returns a half-filled list.
     */
    static synchronized void setFavorites(List<FavoriteItem> list) {
        favorites.clear();
        favorites.addAll(list);
    }

    /** The sign-in of the active speaker as request parameters (user id and session token). */
    static RequestParams accountParams() {
        RequestParams params = new RequestParams();
        DeviceItem device = WAApplication.instance.activeDevice;
        // With no active speaker or no stored sign-in, the parameters stay empty and requests go
        // out without profileId and sessionId.
        IHeartInfo info = device == null ? null : IHeartFavoriteStore.getFavoriteInfo(device.uuid);
        if (info != null) {
            params.put("profileId", info.userId);
            params.put("sessionId", info.token);
        }
        return params;
    }

    /**
     * Loads the favourites and hands them to the callback; with useCache and a list already
     * loaded, that list is handed on without a request.
     */
    public static void loadFavorites(boolean useCache, ListCallback callback) {
        List<FavoriteItem> loaded = getFavorites();
        // The cache counts only when it is not empty, so an empty list is always fetched again,
        // even with useCache.
        if (useCache && !loaded.isEmpty()) {
            if (callback != null) {
                callback.onLoaded(loaded, true);
            }
            return;
        }
        if (callback != null) {
            // onStart runs only when a request actually goes out, never on a cache hit.
            callback.onStart();
        }
        IHeartRadioRequest.client.get(IHeartRadioRequest.baseUrl() + "/favorites", accountParams(),
                new FavoritesHandler(callback));
    }

    public static void refreshFavorites(boolean useCache, ListCallback callback) {
        loadFavorites(useCache, callback);
    }

    public static void addFavorite(String contentId, ResponseHandlerInterface handler) {
        addFavoriteWithCategory("", contentId, handler);
    }

    public static void addFavoriteWithCategory(String category, String contentId, ResponseHandlerInterface handler) {
        // Builds a fresh parameter set on each call, so category and contentId belong to this
        // request only.
        RequestParams params = accountParams();
        params.put("category", category);
        params.put("contentId", contentId);
        IHeartRadioRequest.client.post(IHeartRadioRequest.baseUrl() + "/favorites/add", params, handler);
    }

    /**
     * Uses the same parameters as addFavoriteWithCategory, posted to the remove path.
     */
    public static void removeFavorite(String category, String contentId, ResponseHandlerInterface handler) {
        RequestParams params = accountParams();
        params.put("category", category);
        params.put("contentId", contentId);
        IHeartRadioRequest.client.post(IHeartRadioRequest.baseUrl() + "/favorites/remove", params, handler);
    }
}
