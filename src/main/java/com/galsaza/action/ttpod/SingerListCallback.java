/*
 * Reads the reply of ChannelLoader.loadSingers into ArtistInfo entries, taking the id from
 * singerId rather than id, and passes them to the LoadCallback through onSongsLoaded. Absent
 * fields become 0 or empty text. A reply without a data array, or one whose entries aren't
 * objects, ends in onError with no list, as does a failed request.
 */
package com.galsaza.action.ttpod;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.online.artist.ArtistInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the singers of a singer list, {"data":[{"singerId","name","pic"},...]}, read for a
 * LoadCallback.
 */
final class SingerListCallback extends HttpCallback {
    final LoadCallback callback;

    SingerListCallback(LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content) {
        List<ArtistInfo> singers = new ArrayList<ArtistInfo>();
        try {
            JSONArray data = new JSONObject(content).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                ArtistInfo singer = new ArtistInfo();
                singer.artistId = o.optLong("singerId");
                singer.name = o.optString("name", "");
                singer.imageUrl = o.optString("pic", "");
                singers.add(singer);
            }
        } catch (Exception e) {
            callback.onError();
            return;
        }
        callback.onSongsLoaded(singers);
    }

    @Override
    public void onFailure(Throwable error) {
        callback.onError();
    }
}
