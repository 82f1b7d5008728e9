/*
 * run calls the static SplashBackgroundTask.searchNow once and then ends. The thread must be begun
 * with start, not run, to keep this work off the main thread.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.SplashBackgroundTask;

/**
 * Started when the main page is created: takes the multicast lock for the speaker search and asks
 * the service manager to look for speakers now, off the main thread.
 */
final class StartupThread extends Thread {
    final MusicContentPagersActivity activity;

    StartupThread(MusicContentPagersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashBackgroundTask.searchNow();
    }
}
