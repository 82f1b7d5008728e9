/*
 * A timer task that closes the local music page's loading dialog once the time set for a tab's
 * load has passed.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import java.util.TimerTask;

import com.galsaza.app.WAApplication;

/**
 * Closes the loading dialog of the local music page if a tab's load has not closed it within its
 * time.
 */
final class LoadingTimeoutTask extends TimerTask {
    final LocalMusicFragment fragment;

    LoadingTimeoutTask(LocalMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A java.util.Timer runs this on its own background thread, not on the main thread.
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
    }
}
