/*
 * The status passed at construction is kept, so a run delayed behind other posts still applies
 * that same object rather than the status current at run time.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

/**
 * Handler wrapper passing the captured status to updateSongInfo.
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
        fragment.updateSongInfo(device);
    }
}
