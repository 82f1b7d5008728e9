/*
 * Plain row state that the editor's adapter reads and writes; getInfo derives the displayed text
 * from the track each time it is asked.
 */
package com.galsaza.model;

import android.view.View;

import java.io.Serializable;

/**
 * A row of the recently played editor: the track, its row view, and whether the row is shown and
 * ticked.
 */
public class RecentSong implements Serializable {
    private MusicTrack2 track;
    /**
     * Transient, so the row can be serialized without its view; after deserialization it is null
     * until setView is called again.
     */
    private transient View view;
    /**
     * Both flags start false, so a new row is hidden and unticked.
     */
    private boolean visible = false;
    private boolean checked = false;

    /** The name and singer that the row shows. */
    public static final class Info {
        public final String name;
        public final String singer;

        Info(String name, String singer) {
            this.name = name;
            this.singer = singer;
        }
    }

    public final MusicTrack2 getTrack() {
        return track;
    }

    public final void setTrack(MusicTrack2 track) {
        this.track = track;
    }

    public final Info getInfo() {
        // Builds a new Info on every call. With no track both strings are empty, so a row can be
        // bound before its track is set.
        return track == null ? new Info("", "") : new Info(track.title, track.artist);
    }

    public final View getView() {
        return view;
    }

    public final void setView(View view) {
        this.view = view;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean isChecked() {
        return checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }
}
