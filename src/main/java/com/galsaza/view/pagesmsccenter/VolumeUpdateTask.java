package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

/**
 * Despite the name, calls updateProgress, the same routine the receiver uses for tick-time updates.
 */
final class VolumeUpdateTask implements Runnable {
    final PlayControlFragment fragment;
    final PlayerStatus device;

    VolumeUpdateTask(PlayControlFragment fragment, PlayerStatus device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public final void run() {
        fragment.updateProgress(device);
    }
}
