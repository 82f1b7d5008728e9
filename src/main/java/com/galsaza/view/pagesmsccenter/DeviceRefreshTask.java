package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

/**
 * Handler wrapper passing the captured status to access$6600.
 */
final class DeviceRefreshTask implements Runnable {
    final PlayControlFragment fragment;
    final PlayerStatus device;

    DeviceRefreshTask(PlayControlFragment fragment, PlayerStatus device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public final void run() {
        PlayControlFragment.access$6600(fragment, device);
    }
}
