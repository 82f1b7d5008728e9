/*
 * Handles the page's preset button by calling the fragment's static browseUsbDisk.
 */
package com.galsaza.view.pagesmsccontent.mymusic.download;

import android.view.View;

/**
 * The preset button of the USB disk's album page: offers the album to the presets popup.
 */
final class PresetZeroClickListener implements View.OnClickListener {
    final DownloadFinishedFragment fragment;

    PresetZeroClickListener(DownloadFinishedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The click view isn't needed, because the fragment holds everything the call uses.
        DownloadFinishedFragment.browseUsbDisk(fragment);
    }
}
