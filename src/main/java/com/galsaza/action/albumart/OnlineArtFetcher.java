/*
 * Asks an online music API for a picture URL, first for the track's album by albumID and, when
 * that gives nothing, for its artist by artistID. An answer counts only when its id or name
 * matches the track, and any error gives null.
 */
package com.galsaza.action.albumart;

import android.text.TextUtils;

import org.json.JSONObject;

import com.galsaza.model.MusicTrack2;

public final class OnlineArtFetcher {
    static String albumUrlFormat = "http://api.dongting.com/song/album/%s";
    static String singerUrlFormat = "http://api.dongting.com/song/singer/%s?detail=false";
    static String ttpodUrlFormat = "http://lp.music.ttpod.com/pic/down?artist=%s";

    public static String fetchOnlineArt(MusicTrack2 track) {
        String fetchAlbumPicture = fetchAlbumPicture(track);
        // The text "null" is treated the same as a missing album picture.
        boolean z = fetchAlbumPicture == null || fetchAlbumPicture.equals("null");
        return z ? fetchArtistPicture(track) : fetchAlbumPicture;
    }

    private static String fetchAlbumPicture(MusicTrack2 track) {
        String picture = null;
        String fetchText = RemoteContent.fetchText(String.format(albumUrlFormat, Long.valueOf(track.albumID)));
        if (!TextUtils.isEmpty(fetchText)) {
            try {
                JSONObject jSONObject = new JSONObject(fetchText);
                if (jSONObject.has("data")) {
                    JSONObject data = jSONObject.getJSONObject("data");
                    // The returned albumId must equal the requested one, so an answer for another
                    // album is ignored.
                    if (data.has("albumId") && data.getLong("albumId") == track.albumID) {
                        picture = data.getString("picUrl");
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return picture;
    }

    private static String fetchArtistPicture(MusicTrack2 track) {
        String fetchText = RemoteContent.fetchText(String.format(singerUrlFormat, Long.valueOf(track.artistID)));
        String picture = null;
        try {
            // There is no empty-body check here; any failure to parse is caught below and gives
            // null.
            JSONObject jSONObject = new JSONObject(fetchText);
            if (jSONObject.has("data")) {
                JSONObject data = jSONObject.getJSONObject("data");
                // The artist name must equal the track's exactly, case included.
                if (data.has("name") && data.getString("name").equals(track.artist)) {
                    picture = data.getString("picUrl");
                }
            }
        } catch (Exception ignored) {
        }
        return picture;
    }
}
