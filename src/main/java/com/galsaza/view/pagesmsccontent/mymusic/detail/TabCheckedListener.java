/*
 * Forwards a check change in the local music page's tab group to that page.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import android.widget.RadioGroup;

/**
 * Switches the local music page to the tab that was checked (songs, artists, albums, folders).
 */
final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final LocalMusicFragment fragment;

    TabCheckedListener(LocalMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The page's static handler is given the fragment and the checked id, and chooses which
        // tab to show.
        LocalMusicFragment.onTabChecked(fragment, checkedId);
    }
}
