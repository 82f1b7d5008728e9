/*
 * Maps each of the page's six preset buttons to its slot number and starts the presets load for
 * it.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import android.view.View;

/**
 * The six preset buttons of the USB disk's album page: the chosen key's slot, 0 to 5.
 */
final class PresetClickListener implements View.OnClickListener {
    final DownloadFinishedFragment fragment;

    PresetClickListener(DownloadFinishedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Buttons are matched by identity, and a view that is none of the six does nothing.
        if (v == fragment.presetButton1) {
            // The first button is slot 0, and so on up to slot 5 for the sixth.
            fragment.loadPage(0);
        } else if (v == fragment.presetButton2) {
            fragment.loadPage(1);
        } else if (v == fragment.presetButton3) {
            fragment.loadPage(2);
        } else if (v == fragment.presetButton4) {
            fragment.loadPage(3);
        } else if (v == fragment.presetButton5) {
            fragment.loadPage(4);
        } else if (v == fragment.presetButton6) {
            fragment.loadPage(5);
        }
    }
}
