/*
 * Reads the reply of ChannelLoader.loadArtists into ArtistItem entries and passes them to the
 * ArtistLoadListener. Absent fields become 0 or empty text through optLong, optInt and optString.
 * A reply that isn't JSON or lacks the data array throws, and the listener then gets onError with
 * no partial list; a failed request ends the same way.
 */
package com.galsaza.action.ttpod;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.ttpod.artist.ArtistItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of TTPod's singer lists, {"data":[{"id","name","type","pic"},...]}, read for an
 * ArtistLoadListener.
 */
final class ArtistListCallback extends HttpCallback {
    final ArtistLoadListener listener;

    ArtistListCallback(ArtistLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String content) {
        List<ArtistItem> items = new ArrayList<ArtistItem>();
        try {
            JSONArray data = new JSONObject(content).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                ArtistItem item = new ArtistItem();
                item.id = o.optLong("id");
                item.sourceType = o.optInt("type");
                item.name = o.optString("name", "");
                // The name is copied into title as well, so a view that reads either field shows
                // it.
                item.title = item.name;
                item.coverUrl = o.optString("pic", "");
                items.add(item);
            }
        } catch (Exception e) {
            listener.onError();
            return;
        }
        listener.onSuccess(items);
    }

    @Override
    public void onFailure(Throwable error) {
        listener.onError();
    }
}
