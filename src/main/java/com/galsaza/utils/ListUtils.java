/*
 * Thin helpers over lists of MusicTrack2 and over LastPlayedDao; nothing is kept between calls.
 */
package com.galsaza.utils;

import com.galsaza.action.LastPlayedDao;
import com.galsaza.model.MusicTrack2;

import java.util.ArrayList;
import java.util.List;

/**
 * Track list helpers: copies handed to a play queue, the recently played record, and the links to
 * the phone's own music resolved with the phone's current address.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new list with the same tracks, so later changes to the source list leave it alone. */
    public static List<MusicTrack2> copy(List<MusicTrack2> tracks) {
        // A null source gives an empty list, never null.
        List<MusicTrack2> list = new ArrayList<MusicTrack2>();
        if (tracks != null) {
            list.addAll(tracks);
        }
        return list;
    }

    public static List<MusicTrack2> copyList(List<MusicTrack2> tracks) {
        return copy(tracks);
    }

    /** Records the track as played now in the recently played list. */
    public static void addRecentTrack(MusicTrack2 track) {
        // Tracks without a playUri are not recorded.
        if (track == null || track.playUri == null) {
            return;
        }
        new LastPlayedDao().recordPlay(track);
    }

    /**
     * Puts address into a stored link to the phone's music: in place of "##", or of the IPv4 host
     * it was stored with. For example "http://##:8080/a.mp3" with "192.168.1.5" gives
     * "http://192.168.1.5:8080/a.mp3".
     */
    public static String resolveUri(String address, String uri) {
        if (uri == null || address == null || address.length() == 0) {
            return uri;
        }
        // Every "##" is replaced, not just the first.
        if (uri.contains("##")) {
            return uri.replace("##", address);
        }
        return uri.replaceFirst("//\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}(?=[:/]|$)", "//" + address);
    }
}
