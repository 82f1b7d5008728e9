package com.galsaza.iheart;

import android.support.v4.app.Fragment;

import com.galsaza.model.iheart.item.SongItem;

import java.util.List;

/**
 * The grid of one iHeartRadio playlist's tracks.
 */
public final class PlaylistTracksAdapter extends StationListHost {

    public PlaylistTracksAdapter(Fragment fragment) {
        super(fragment);
    }

    public void setItems(List<SongItem> tracks) {
        items = tracks;
        notifyDataSetChanged();
    }
}
