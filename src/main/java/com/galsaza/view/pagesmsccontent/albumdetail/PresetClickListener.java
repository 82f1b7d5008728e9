/*
 * Forwards a tap to the owning page's openPresetInfo; the listener keeps no state beyond the page
 * it was built with.
 */
package com.galsaza.view.pagesmsccontent.albumdetail;

import android.view.View;

/**
 * The header's preset button: keeps the listed tracks on a preset key.
 */
final class PresetClickListener implements View.OnClickListener {
    final AlbumDetailFragment owner;

    PresetClickListener(AlbumDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        owner.openPresetInfo();
    }
}
