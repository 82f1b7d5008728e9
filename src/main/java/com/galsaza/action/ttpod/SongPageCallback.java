/*
 * Reads one page of a TTPod song list into PresetConverter songs for every song request of
 * ChannelLoader, and reports the page through LoadCallback2.onLoaded, or through onFailure when
 * the request fails or the reply can't be read. The static song method reads one song entry,
 * including its list of playable addresses.
 */
package com.galsaza.action.ttpod;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.PresetConverter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of a page of TTPod songs, read into songs for a LoadCallback2. A song is
 * {"songId","name","singerId","singerName","albumId","albumName","duration","subtitle",
 * "urls":[{"format","quality","url","size"},...]}.
 */
public final class SongPageCallback extends HttpCallback {
    final LoadCallback2 callback;

    SongPageCallback(LoadCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content) {
        List<PresetConverter> songs = new ArrayList<PresetConverter>();
        int total;
        int pages;
        try {
            JSONObject reply = new JSONObject(content);
            JSONArray data = reply.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                songs.add(song(data.getJSONObject(i)));
            }
            // Missing counts fall back, total to the number of songs on this page and pages to 1:
            // a reply of 20 songs with neither count is reported as 20 songs in 1 page.
            total = reply.optInt("totalCount", songs.size());
            pages = reply.optInt("pageCount", 1);
        } catch (Exception e) {
            callback.onFailure();
            return;
        }
        callback.onLoaded(songs, total, pages);
    }

    @Override
    public void onFailure(Throwable error) {
        callback.onFailure();
    }

    /**
     * Absent fields come out as 0 or empty text. A data entry that isn't an object throws in the
     * loop of onSuccess before this is reached, and that fails the page.
     */
    public static PresetConverter song(JSONObject o) {
        PresetConverter song = new PresetConverter();
        song.songId = o.optLong("songId");
        song.name = o.optString("name", "");
        song.singerId = o.optLong("singerId");
        song.singer = o.optString("singerName", "");
        song.albumId = o.optLong("albumId");
        song.albumName = o.optString("albumName", "");
        song.duration = o.optLong("duration");
        song.subtitle = o.optString("subtitle", "");
        // urls is optional; without it no address is added. Entries in it that aren't objects are
        // skipped rather than failing the song, and a missing quality or size reads as 0.
        JSONArray urls = o.optJSONArray("urls");
        if (urls != null) {
            for (int i = 0; i < urls.length(); i++) {
                JSONObject u = urls.optJSONObject(i);
                if (u != null) {
                    PresetConverter.SongUrl url = new PresetConverter.SongUrl();
                    url.format = u.optString("format", "");
                    url.quality = u.optInt("quality");
                    url.url = u.optString("url", "");
                    url.size = u.optLong("size");
                    song.urls.add(url);
                }
            }
        }
        return song;
    }
}
