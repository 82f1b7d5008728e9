/*
 * Forwards each click on the preset button to presetSongs on the singer page; the clicked view is
 * not used.
 */
package com.galsaza.view.pagesmsccontent.singer;

import android.view.View;

/**
 * The singer page's preset button: keeps the songs shown on a preset.
 */
final class PresetClickListener implements View.OnClickListener {
    final SingerSongsFragment fragment;

    PresetClickListener(SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.presetSongs();
    }
}
