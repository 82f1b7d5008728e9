package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

/**
 * Runs loadCover off the UI thread with the status captured at creation.
 */
final class DeviceInfoThread extends Thread {
    final PlayControlFragment fragment;
    final PlayerStatus device;

    DeviceInfoThread(PlayControlFragment fragment, PlayerStatus device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public final void run() {
        PlayControlFragment.loadCover(fragment, device);
    }
}
