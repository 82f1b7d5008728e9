/*
 * Maps the checked radio button to a tab and reloads it: songs give tabIndex 0, singers 1 and
 * albums 2.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.widget.RadioGroup;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MusicSearchFragment owner;

    TabCheckedListener(MusicSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == owner.songRadio.getId()) {
            // tabIndex is set before loading because the posted tasks and ItemClickListener read
            // it; SearchResultsFilter, for example, passes it to the adapter's setMode.
            owner.tabIndex = 0;
            owner.loadSongResults();
        } else if (i == owner.singerRadio.getId()) {
            owner.tabIndex = 1;
            owner.loadSingerResults();
        } else if (i == owner.specialRadio.getId()) {
            owner.tabIndex = 2;
            owner.loadSpecialResults();
        }
    }
}
