/*
 * Collects the checked songs of the recently played management list, in list order, and passes
 * them under ADD_TO_PLAYLIST to the playlist chooser screen.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.content.Intent;
import android.view.View;

import com.galsaza.model.RecentSong;

import java.util.ArrayList;

/**
 * Add on the recently played management list: opens the playlist chooser with the checked songs.
 */
final class AddToPlaylistClickListener implements View.OnClickListener {
    final TabMusicRecentlyMgtActivity activity;

    AddToPlaylistClickListener(TabMusicRecentlyMgtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ArrayList<RecentSong> checked = new ArrayList<RecentSong>();
        for (RecentSong song : activity.items) {
            if (song.isChecked()) {
                checked.add(song);
            }
        }
        // With nothing checked no screen opens, so the chooser never receives an empty list.
        if (checked.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, TabAdd2PlayListMgtActivity.class);
        intent.putExtra("ADD_TO_PLAYLIST", checked);
        activity.startActivity(intent);
    }
}
