/*
 * Maps the six preset slot buttons to zero-based slot numbers by object identity and calls
 * loadPreset for the tapped one; for example, preset3Button loads slot 2. presetPending is cleared
 * first, and any other view does nothing more.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.view.View;

final class PresetClickListener implements View.OnClickListener {
    final DownloadAlbumFragment fragment;

    PresetClickListener(DownloadAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.presetPending = false;
        if (v == fragment.preset1Button) {
            fragment.loadPreset(0);
        } else if (v == fragment.preset2Button) {
            fragment.loadPreset(1);
        } else if (v == fragment.preset3Button) {
            fragment.loadPreset(2);
        } else if (v == fragment.preset4Button) {
            fragment.loadPreset(3);
        } else if (v == fragment.preset5Button) {
            fragment.loadPreset(4);
        } else if (v == fragment.preset6Button) {
            fragment.loadPreset(5);
        }
    }
}
