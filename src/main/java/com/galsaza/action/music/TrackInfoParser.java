/*
 * Builds a StationConverter from track XML. Most fields come from the MusicTrack2 that the helper
 * call returns, and two are read from the raw text. Because the method is synchronized, concurrent
 * calls run one at a time.
 */
package com.galsaza.action.music;

import com.galsaza.model.MusicTrack2;
import com.galsaza.model.rhapsody.StationConverter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TrackInfoParser {
    public static synchronized StationConverter parseTrack(String xml) {
        MusicTrack2 track = org.teleal.cling.support.c.a.e.d.a(xml);
        StationConverter result = new StationConverter();

        result.title = track.title;
        result.albumArtUri = track.albumArtUri;
        result.album = track.album;
        result.artist = track.artist;
        result.duration = track.duration;
        result.trackSource = track.trackSource;
        result.mediaType = track.mediaType;
        result.playUri = track.playUri;
        result.creator = track.creator;

        // value of the item's id attribute
        Pattern firstMatcher = Pattern.compile("(?<=item id=\").*?(?=\")");
        Matcher streamMatch = firstMatcher.matcher(xml);
        // The lazy .*? stops at the first quote: item id="abc" parentID="0" gives abc, and no
        // match gives an empty string.
        result.itemId = streamMatch.find() ? streamMatch.group() : "";

        // Cuts from <song:id> to </song:id> and drops the opening tag: <song:id>42</song:id> gives
        // 42, and an absent tag gives an empty string.
        result.songId = xml.contains("<song:id>") ? xml.substring(xml.indexOf("<song:id>"), xml.indexOf("</song:id>")).replace("<song:id>", "") : "";

        return result;
    }
}
