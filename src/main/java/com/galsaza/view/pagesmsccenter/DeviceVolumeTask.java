package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

/**
 * Applies the captured status through updateVolume, the volume routine used by the receiver.
 */
final class DeviceVolumeTask implements Runnable {
    final PlayControlFragment fragment;
    final PlayerStatus device;

    DeviceVolumeTask(PlayControlFragment fragment, PlayerStatus device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public final void run() {
        PlayControlFragment.updateVolume(fragment, device);
    }
}
