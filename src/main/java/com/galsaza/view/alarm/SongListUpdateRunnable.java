/*
 * Rebuilds the favourite fragment's preset rows from a fetched song list, on the thread its
 * handler runs on. The list goes through TextFormatter.truncate with a count capped by
 * AppConfig.maxPresetCount. Each resulting entry becomes a MusicTrack2, and these replace the
 * fragment's alarms and feed its adapter.
 */
package com.galsaza.view.alarm;

import app.AppConfig;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.dlg.TextFormatter;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.support.c.a.b.b;

/**
 * 刷新歌曲列表的任务
 */
final class SongListUpdateRunnable implements Runnable {
    final SongListCallback parent;
    final List           songs;
    
    @Override
    public final void run() {
        // Nothing is done if the fragment has no adapter yet.
        if (parent.fragment.adapter != null) {
            int count = WAApplication.instance.deviceInfo.devStatus.presetCount;
            // Example: a device reporting 10 presets with a cap of 6 gives a count of 6.
            if (count > AppConfig.maxPresetCount) {
                count = AppConfig.maxPresetCount;
            }
            List<b> rates = TextFormatter.truncate(songs, count);
            parent.fragment.rates = rates;
            parent.fragment.alarms = new ArrayList<MusicTrack2>();
            for (b r : rates) {
                MusicTrack2 track = new MusicTrack2();
                track.title = r.a;
                track.artist = r.b;
                // Field e supplies both the album art and the artwork URI.
                track.albumArtUri = r.e;
                track.artworkUri = r.e;
                parent.fragment.alarms.add(track);
            }
            parent.fragment.adapter.setItems(parent.fragment.alarms);
        }
    }
    
    SongListUpdateRunnable(final SongListCallback parent, final List songs) {
        super();
        this.parent = parent;
        this.songs = songs;
    }
}
