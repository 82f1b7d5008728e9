// Stands in for the Douban FM metadata reader of the speaker maker's additions to the Cling UPnP
// stack (org.teleal.cling.support, obfuscated name c.a.a.b.b).
package org.teleal.cling.support.c.a.a.b;

import com.galsaza.model.SongTrack;

import org.teleal.cling.support.c.a.e.d;

import java.util.Map;

/**
 * Reads the metadata of a Douban FM track: the common DIDL-Lite fields, the song's id (song:id)
 * and whether the listener likes it (song:like, "1" or "0").
 */
public final class b {
    private b() {
    }

    /** The playing Douban track; null when the metadata holds no item. */
    public static SongTrack a(String metadata) {
        Map<String, String> entry = d.firstEntry(metadata);
        if (entry == null) {
            return null;
        }
        SongTrack track = new SongTrack();
        d.fill(track, entry);
        String like = entry.get("song:like");
        track.favoriteFlag = like == null || like.trim().length() == 0 ? "0" : like.trim();
        String songId = entry.get("song:id");
        try {
            track.songId = songId == null ? 0L : Long.parseLong(songId.trim());
        } catch (NumberFormatException e) {
            track.songId = 0L;
        }
        return track;
    }
}
