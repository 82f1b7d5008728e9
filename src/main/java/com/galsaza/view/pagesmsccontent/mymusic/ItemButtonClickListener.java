/*
 * Toggles the checked state of one row of the recently played management list from its icon. It
 * swaps the icon between its pressed and plain check images and has the screen recount its
 * selection title.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.widget.ImageView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.RecentSongIconCallback;

/**
 * A tap on a row's check icon in the recently played management list: checks or unchecks that
 * song, like a tap on the row, and updates the selection title.
 */
final class ItemButtonClickListener implements RecentSongIconCallback {
    final TabMusicRecentlyMgtActivity activity;

    ItemButtonClickListener(TabMusicRecentlyMgtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemIconClick(int position, ImageView icon) {
        // A stale position from a list that has since shrunk is ignored.
        if (position < 0 || position >= activity.items.size()) {
            return;
        }
        boolean checked = !activity.items.get(position).isChecked();
        activity.items.get(position).setChecked(checked);
        icon.setImageResource(checked ? R.drawable.icon_music_checked_pressed : R.drawable.icon_music_checked);
        activity.updateSelectionTitle();
    }
}
