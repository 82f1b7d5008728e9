/*
 * Click listener that holds its DownloadAlbumFragment and calls presetAlbum on any click; the
 * clicked view is never read, so one instance can serve any button.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.view.View;

/**
 * The preset button of the downloaded album page: offers the album to the presets popup.
 */
final class PresetAlbumClickListener implements View.OnClickListener {
    final DownloadAlbumFragment fragment;

    PresetAlbumClickListener(DownloadAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.presetAlbum();
    }
}
