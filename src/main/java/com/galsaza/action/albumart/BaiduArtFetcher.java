package com.galsaza.action.albumart;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.galsaza.model.MusicTrack2;

public final class BaiduArtFetcher {
    /**
     * Returns the songid of the first result whose cleaned, upper-cased artistname contains the
     * cleaned, upper-cased track artist. Example: artist "Adele" matches "Adele [Live]". Returns
     * null when the cleaned title is blank, the request fails, there is no "song" list, or nothing
     * matches.
     */
    private static String searchSongId(MusicTrack2 track) {
        String songId = null;
        // The patterns are greedy: "A (x) b (y)" loses everything from the first "(" to the last
        // ")".
        String title = track.title.replaceAll("\\(.*\\)", "").replaceAll("<.*>", "").replaceAll("\\[.*\\]", "");
        if (title.trim().length() != 0) {
            String str;
            try {
                // The current time in the query makes each request URL distinct.
                str = String.format("http://tingapi.ting.baidu.com/v1/restserver/ting?from=webapp_music&method=baidu.ting.search.catalogSug&format=json&callback=&query=%s&_=%s",
                        URLEncoder.encode(title, "utf-8"), "" + System.currentTimeMillis());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                str = null;
            }
            if (str != null) {
                String fetchText = RemoteContent.fetchText(str);
                if (fetchText != null) {
                    String replace = fetchText.replace("/**/(", "").replace(");", "");
                    try {
                        if (new JSONObject(replace).has("song")) {
                            JSONArray jSONArray = new JSONObject(replace).getJSONArray("song");
                            String upperCase = track.artist.replaceAll("\\(.*\\)", "").replaceAll("<.*>", "")
                                    .replaceAll("\\[.*\\]", "").toUpperCase();
                            for (int i = 0; i < jSONArray.length(); i++) {
                                JSONObject jSONObject = (JSONObject) jSONArray.get(i);
                                if (jSONObject.getString("artistname").replaceAll("\\(.*\\)", "").replaceAll("<.*>", "")
                                        .replaceAll("\\[.*\\]", "").toUpperCase().contains(upperCase)) {
                                    return jSONObject.getString("songid");
                                }
                            }
                            return null;
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                        songId = null;
                    }
                }
            }
        }
        return songId;
    }

    /**
     * Searches with the upper-cased artist and takes the first artist whose cleaned name contains
     * the cleaned artist; unlike the song search, case is kept in this comparison. It then fetches
     * that artist's info and prefers pic_premium over avatar_big. Returns null when the artist is
     * blank after cleaning, the search fails, or there is no "artist" key.
     */
    private static String searchArtistPicture(MusicTrack2 track) {
        String picture = null;
        String artist = track.artist.replaceAll("\\(.*\\)", "").replaceAll("<.*>", "").replaceAll("\\[.*\\]", "");
        if (artist.trim().length() != 0) {
            String str;
            try {
                str = String.format("http://tingapi.ting.baidu.com/v1/restserver/ting?from=webapp_music&method=baidu.ting.search.catalogSug&format=json&callback=&query=%s&_=%s",
                        URLEncoder.encode(artist.toUpperCase(), "utf-8"), "" + System.currentTimeMillis());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                str = null;
            }
            if (str != null) {
                String fetchText = RemoteContent.fetchText(str);
                if (fetchText != null) {
                    String replace = fetchText.replace("/**/(", "").replace(");", "");
                    String artistId;
                    // The labelled block lets a match leave both the loop and the try with
                    // artistId set. Running out of results or a parse error leaves artistId null.
                    findArtist: {
                        try {
                            if (!new JSONObject(replace).has("artist")) {
                                return picture;
                            }
                            JSONArray jSONArray = new JSONObject(replace).getJSONArray("artist");
                            for (int i = 0; i < jSONArray.length(); i++) {
                                JSONObject jSONObject = (JSONObject) jSONArray.get(i);
                                if (jSONObject.getString("artistname").replaceAll("\\(.*\\)", "").replaceAll("<.*>", "")
                                        .replaceAll("\\[.*\\]", "").contains(artist)) {
                                    artistId = jSONObject.getString("artistid");
                                    break findArtist;
                                }
                            }
                            artistId = null;
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                            artistId = null;
                        }
                    }
                    String fetchText2 = RemoteContent.fetchText(String.format("http://tingapi.ting.baidu.com/v1/restserver/ting?from=webapp_music&method=baidu.ting.artist.getInfo&format=json&callback=&tinguid=%s&_=%s",
                            artistId, "" + System.currentTimeMillis()));
                    if (fetchText2 != null) {
                        String replace2 = fetchText2.replace("/**/(", "").replace(");", "");
                        try {
                            JSONObject jSONObject2 = new JSONObject(replace2);
                            if (jSONObject2.has("pic_premium")) {
                                picture = jSONObject2.getString("pic_premium");
                            } else if (jSONObject2.has("avatar_big")) {
                                picture = jSONObject2.getString("avatar_big");
                            }
                        } catch (JSONException e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            }
        }
        return picture;
    }

    /**
     * Passes the song search result on to the picture lookup; a null id goes straight to the
     * artist picture.
     */
    public static String fetchArtUrl(MusicTrack2 track) {
        return fetchSongPicture(track, searchSongId(track));
    }

    private static String fetchSongPicture(MusicTrack2 track, String songId) {
        String picture = null;
        if (songId == null) {
            picture = searchArtistPicture(track);
        } else {
            String fetchText = RemoteContent.fetchText(String.format("http://tingapi.ting.baidu.com/v1/restserver/ting?from=webapp_music&method=baidu.ting.song.play&songid=%s",
                    songId));
            if (fetchText != null) {
                String replace = fetchText.replace("/**/(", "").replace(");", "");
                try {
                    JSONObject jSONObject = new JSONObject(replace).getJSONObject("songinfo");
                    if (jSONObject.has("pic_premium")) {
                        picture = jSONObject.getString("pic_premium");
                    } else if (jSONObject.has("avatar_big")) {
                        picture = jSONObject.getString("avatar_big");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only a song response with no picture fields or with bad JSON falls back to the
                // artist. A failed details request does not.
                if (picture == null) {
                    picture = searchArtistPicture(track);
                }
            }
        }
        return picture;
    }
}
