/*
 * Plain holder filled in by the caller and read by the code that loads the playlist; it has no
 * behaviour beyond the fixed suffix.
 */
package com.galsaza.model;

import android.app.Activity;
import android.widget.ListView;

import java.util.List;

/**
 * A request to load a playlist's tracks into a screen's list: where to show them (activity, list
 * view and the list of songs behind its adapter), which playlist (id, path, uri, title, source),
 * the range wanted, the key its loaded tracks are kept under, and whether the user may edit it.
 */
public class PlaylistRequest {
    public Activity activity;
    public ListView listView;
    public long id;
    public String path = "";
    public String title = "";
    public int startIndex;
    public int totalCount;
    public String uri = "";
    public List<MusicTrack2> songs;
    /**
     * Built by the caller, for example from a playlist title plus keySuffix(), so a title "Party"
     * gives the key "Party#playlist".
     */
    public String cacheKey = "";
    public String source = "";
    public boolean editable;

    /** What follows a playlist's title in its cache key, so playlists don't share their tracks with other lists of the same title. */
    public static String keySuffix() {
        return "#playlist";
    }
}
