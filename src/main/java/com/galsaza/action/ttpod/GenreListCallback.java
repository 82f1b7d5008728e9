/*
 * Reads the reply of ChannelLoader.loadGenres into ClassifyItem entries and passes them to the
 * GenreLoadListener. All channels go into one ClassifyGroup whatever their group field says; each
 * item keeps that field as groupTitle, so a view that wants separate headings must group the items
 * by it. A reply that can't be read gives onError and no group, as does a failed request.
 */
package com.galsaza.action.ttpod;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.ttpod.classify.ClassifyGroup;
import com.galsaza.model.ttpod.classify.ClassifyItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reply of TTPod's genre channels, {"data":[{"id","name","group","count","pic","banner"},...]},
 * read into one group for a GenreLoadListener.
 */
final class GenreListCallback extends HttpCallback {
    final GenreLoadListener listener;

    GenreListCallback(GenreLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String content) {
        ClassifyGroup group = new ClassifyGroup();
        try {
            JSONArray data = new JSONObject(content).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                ClassifyItem item = new ClassifyItem();
                item.id = o.optLong("id");
                item.name = o.optString("name", "");
                item.title = item.name;
                item.groupTitle = o.optString("group", "");
                item.quantity = o.optInt("count");
                item.coverUrl = o.optString("pic", "");
                item.bannerUrl = o.optString("banner", "");
                // Adds go straight into the items list that a new ClassifyGroup holds, in the
                // reply's order.
                group.items.add(item);
            }
        } catch (Exception e) {
            listener.onError();
            return;
        }
        listener.onSuccess(group);
    }

    @Override
    public void onFailure(Throwable error) {
        listener.onError();
    }
}
