/*
 * Parses the whole reply before storing anything. setFavorites and the callback run only when
 * every entry has parsed, so a bad reply leaves the kept list as it was and reaches the callback
 * as onFailure.
 */
package com.galsaza.action.iheart.api;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.iheart.station.FavoriteItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the favourites reply (JSON: "favorites", a list of entries with an "id", "name" and
 * "type"), keeps it in IHeartRadioActions and hands it to the callback.
 */
final class FavoritesHandler extends HttpCallback {
    final ListCallback callback;

    FavoritesHandler(ListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            JSONArray entries = new JSONObject(content).getJSONArray("favorites");
            List<FavoriteItem> list = new ArrayList<FavoriteItem>();
            for (int i = 0; i < entries.length(); i++) {
                FavoriteItem item = new FavoriteItem();
                JSONObject entry = entries.getJSONObject(i);
                // id is required and throws when absent; name and type are optional. Example:
                // {"favorites":[{"id":"7","name":"Rock"}]} gives one item with id 7 and name and
                // title Rock.
                item.id = entry.getString("id");
                item.name = entry.optString("name");
                item.title = item.name;
                item.type = entry.optString("type");
                list.add(item);
            }
            IHeartRadioActions.setFavorites(list);
            if (callback != null) {
                callback.onLoaded(list, true);
            }
        } catch (Exception e) {
            // A parse error takes the same path as a network failure, including super.onFailure.
            onFailure(e);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
