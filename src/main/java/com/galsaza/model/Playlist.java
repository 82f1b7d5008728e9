/*
 * Plain folder holder; its cover track is null until set.
 */
package com.galsaza.model;

/**
 * A playlist (a music folder) of my music: its name, how many songs it holds, and the track whose
 * cover stands for it.
 */
public class Playlist {
    public String name;
    public int count;
    private MusicTrack2 coverTrack;

    public Playlist(String name, long count) {
        this.name = name;
        // Narrowed from long to int, so a count above Integer.MAX_VALUE wraps: 2147483648 becomes
        // -2147483648.
        this.count = (int) count;
    }

    public final MusicTrack2 getCoverTrack() {
        return coverTrack;
    }

    public final void setCoverTrack(MusicTrack2 track) {
        this.coverTrack = track;
    }
}
