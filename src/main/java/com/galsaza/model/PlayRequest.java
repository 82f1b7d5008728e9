/*
 * Gathers everything that playing a list or saving a preset needs into one mutable object, which
 * callers fill field by field. Different screens use different groups of fields, and the fields
 * they do not use keep their defaults. The static helpers build the time stamp suffix that keeps
 * each new queue name distinct.
 */
package com.galsaza.model;

import android.app.Activity;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A list that the user is about to play, queue or save to a preset from the song options popup:
 * the screen and view it comes from, its title and tracks, and the name of the speaker queue it
 * becomes. Queue names end in a time stamp ("_#~yyyy-MM-dd HH:mm:ss") so that each is new.
 */
public class PlayRequest {
    /**
     * View and screen references start null and are never filled here; each caller sets whichever
     * ones its popup needs.
     */
    public Activity activity;
    public View rootView;
    public View anchorView;
    /** A numeric id, or a name (the Douban account a channel is saved for). */
    public Object id = 0L;
    public String url = "";
    public String title = "";
    public String subtitle = "";
    public String description = "";
    public String extra = "";
    public int index = 0;
    /** The page of a paged list that the request was made from. */
    public int pageIndex = 0;
    /** How many pages the paged list has. */
    public int pageCount = 0;
    public int type = 0;
    /**
     * Starts as an empty list, so a request made without tracks reads as empty rather than null.
     */
    public List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
    public String queueName = "";
    public String sourceName = "";
    /**
     * Flags start false, except editable, which starts true.
     */
    public boolean isLive = false;
    public boolean editable = true;
    /** A single stream (a radio station) as the TuneIn pages hand it on: its DIDL-Lite metadata and encoded address, title and cover. */
    public String metadata = "";
    public String encodedUrl = "";
    public String encodedTitle = "";
    public String encodedCover = "";
    public String imageUrl = "";
    public String artist = "";
    public boolean autoPlay = false;
    public long position = 0L;
    public int offset = 0;
    public int count = 0;
    public int total = 0;
    /** An album or playlist as the Qobuz pages hand it to the presets: its source, names, cover, queue address and play settings. */
    public String source = "";
    public String name = "";
    public String displayName = "";
    public String albumName = "";
    public String coverUrl = "";
    public String queueUri = "";
    public String albumUri = "";
    public String searchKey = "";
    public long albumId = 0L;
    public int sourceId = 0;
    public int page = 0;
    public int trackIndex = 0;
    public int playMode = 0;
    public boolean isLocal = false;
    public boolean isRadio = false;
    public View parentView;
    /** A Douban FM channel as its page hands it to the presets: the page's view, the account's avatar, the album and start time. */
    public View view;
    public String avatar = "";
    public String album = "";
    public long startTime = 0L;
    public Object listener;

    /** "_#~" and the current time as yyyy-MM-dd HH:mm:ss, the suffix of a new queue's name. */
    public static String getTimestamp() {
        // Builds a new formatter on each call, in the phone's default time zone, and Locale.US
        // keeps the digits ASCII in any language. The resolution is one second, so two names made
        // within the same second get the same suffix.
        return "_#~" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * newQueueId, queueSuffix and nameSuffix each return getTimestamp's result, under the names
     * their callers use.
     */
    public static String newQueueId() {
        return getTimestamp();
    }

    public static String queueSuffix() {
        return getTimestamp();
    }

    public static String nameSuffix() {
        return getTimestamp();
    }
}
