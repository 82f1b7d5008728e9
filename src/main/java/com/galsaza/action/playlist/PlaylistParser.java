/*
 * Returns d.a's track for the metadata and names an untitled one after the file in its play
 * address.
 */
package com.galsaza.action.playlist;

import android.net.Uri;

import com.galsaza.model.MusicTrack2;

import org.teleal.cling.support.c.a.e.d;

/**
 * Reads the metadata of a track that plays from local media (the phone's music, the speaker's USB
 * disk or TF card): DIDL-Lite, where a file without tags gets its file name as the title.
 */
public final class PlaylistParser {

    private PlaylistParser() {
    }

    public static MusicTrack2 parse(String metadata) {
        MusicTrack2 track = d.a(metadata);
        if (track != null && (track.title == null || track.title.trim().length() == 0)
                && track.playUri != null && track.playUri.length() > 0) {
            String name = Uri.parse(track.playUri).getLastPathSegment();
            // getLastPathSegment is null for an address without a path; the title then stays as it
            // was.
            if (name != null) {
                int dot = name.lastIndexOf('.');
                // Only the last extension is dropped, and a leading dot is kept. Song.mp3 gives
                // Song, a.b.mp3 gives a.b, and .flac stays .flac.
                track.title = dot > 0 ? name.substring(0, dot) : name;
            }
        }
        return track;
    }
}
