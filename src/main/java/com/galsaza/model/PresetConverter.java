/*
 * Turns service song entries into the app's tracks. toTracks walks a list and calls toTrack on
 * each entry. toTrack picks the entry's last address as the one to play and copies ids, names and
 * length across. Entries without any address drop out.
 */
package com.galsaza.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One song of a TTPod song list as the service lists it (ids, names, length and the addresses it
 * plays from, best last), and its conversion to the app's track.
 */
public class PresetConverter {
    public long songId;
    public String name = "";
    public long singerId;
    public String singer = "";
    public long albumId;
    public String albumName = "";
    public String subtitle = "";
    public long duration;
    /**
     * Kept in the service's order, because toTrack takes the final element as the one to play.
     */
    public List<PresetConverter.SongUrl> urls = new ArrayList<PresetConverter.SongUrl>();

    /** One address that a song plays from, in one format and quality. */
    public static class SongUrl {
        public String format = "";
        /** As the track keeps it: 1 MP3 320 kbps, 2 CD, 3 and 4 hi-res; 0 unknown. */
        public int quality;
        public String url = "";
        /** The file's size in bytes. */
        public long size;
    }

    /** The song as a track that plays from its last (best) address; null when it has none. */
    public static MusicTrack2 toTrack(PresetConverter item) {
        if (item == null || item.urls == null || item.urls.isEmpty()) {
            return null;
        }
        // With addresses of quality 1 and then 3, the track gets quality 3 and the second
        // address's url.
        SongUrl best = item.urls.get(item.urls.size() - 1);
        MusicTrack2 track = new MusicTrack2();
        track.songId = item.songId;
        track.title = item.name;
        // The song name fills both title fields of the track.
        track.songTitle = item.name;
        track.artist = item.singer;
        track.artistID = item.singerId;
        track.album = item.albumName;
        track.albumID = item.albumId;
        // Copied as it stands, with no unit conversion here.
        track.duration = item.duration;
        track.sourceType = org.teleal.cling.support.c.a.e.a_2.c;
        track.quality = best.quality;
        track.playUri = best.url;
        return track;
    }

    /** The songs that can play, as tracks, in their order. */
    public static List<MusicTrack2> toTracks(List<PresetConverter> items) {
        List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
        // A null list gives an empty list, never null.
        if (items != null) {
            for (PresetConverter item : items) {
                MusicTrack2 track = toTrack(item);
                // toTrack returns null for songs with no address, and they are skipped here, so
                // the result can be shorter than the input.
                if (track != null) {
                    tracks.add(track);
                }
            }
        }
        return tracks;
    }
}
