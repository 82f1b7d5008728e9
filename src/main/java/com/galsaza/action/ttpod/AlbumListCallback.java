/*
 * Turns the JSON reply of a singer's album list into tracks, one per album, and hands them to the
 * AlbumLoadCallback given by ChannelLoader.loadAlbums. Each album's name fills title, album and
 * albumName, and its singer fills artist and artistName, so a view reading any of those fields
 * shows the same text. The list is handed over only after every entry is read; a reply that can't
 * be read, or a failed request, reaches onFailure instead and no partial list is given.
 */
package com.galsaza.action.ttpod;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.MusicTrack2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of a singer's album list, read into tracks naming each album for an AlbumLoadCallback.
 */
final class AlbumListCallback extends HttpCallback {
    final AlbumLoadCallback callback;

    AlbumListCallback(AlbumLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content) {
        List<MusicTrack2> albums = new ArrayList<MusicTrack2>();
        try {
            JSONArray data = new JSONObject(content).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                MusicTrack2 album = new MusicTrack2();
                album.albumID = o.optLong("albumId");
                album.title = o.optString("name", "");
                album.album = album.title;
                album.albumName = album.title;
                album.artist = o.optString("singerName", "");
                album.artistName = album.artist;
                album.coverUrl = o.optString("pic", "");
                album.sourceType = org.teleal.cling.support.c.a.e.a_2.c;
                albums.add(album);
            }
        } catch (Exception e) {
            callback.onFailure();
            return;
        }
        callback.onLoaded(albums);
    }

    @Override
    public void onFailure(Throwable error) {
        callback.onFailure();
    }
}
