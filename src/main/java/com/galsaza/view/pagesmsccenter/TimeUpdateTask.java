/*
 * Despite the name, passes the captured status's play status to updatePlayState; the value is read
 * when the task runs, not when it is built.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

final class TimeUpdateTask implements Runnable {
    final PlayControlFragment fragment;
    final PlayerStatus device;

    TimeUpdateTask(PlayControlFragment fragment, PlayerStatus device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public final void run() {
        fragment.updatePlayState(device.getPlayStatus());
    }
}
