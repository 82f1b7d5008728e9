/*
 * Reads the reply of ChannelLoader.loadChannels into EntranceGroup charts, each with a short list
 * of its songs, and passes them to the RankLoadListener through onLoaded or onFailed. The list is
 * handed over only once the whole reply has been read; any error while reading gives onFailed
 * instead, as does a failed request.
 */
package com.galsaza.action.ttpod;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.ttpod.rank.EntranceGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of TTPod's chart list, {"data":[{"id","title","pic","songs":[{"name"},...]},...]}, read into
 * charts for a RankLoadListener.
 */
final class RankListCallback extends HttpCallback {
    final RankLoadListener listener;

    RankListCallback(RankLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String content) {
        List<EntranceGroup> items = new ArrayList<EntranceGroup>();
        try {
            JSONArray data = new JSONObject(content).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                EntranceGroup item = new EntranceGroup();
                item.id = o.optLong("id");
                item.title = o.optString("title", "");
                item.coverUrl = o.optString("pic", "");
                JSONArray songs = o.optJSONArray("songs");
                // A chart without a songs array keeps an empty song list, and each song track
                // carries only its title. A songs entry that isn't an object throws and fails the
                // whole reply.
                for (int j = 0; songs != null && j < songs.length(); j++) {
                    MusicTrack2 song = new MusicTrack2();
                    song.title = songs.getJSONObject(j).optString("name", "");
                    item.songs.add(song);
                }
                items.add(item);
            }
        } catch (Exception e) {
            listener.onFailed();
            return;
        }
        listener.onLoaded(items);
    }

    @Override
    public void onFailure(Throwable error) {
        listener.onFailed();
    }
}
