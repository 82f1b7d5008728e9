/*
 * A delayed step that leaves the splash for the main page, unless the splash is already finishing.
 */
package com.galsaza.app;

/**
 * Posted by Splash2Activity with its 2500 ms delay: opens the main page and closes the splash.
 */
final class SplashDelayTask implements Runnable {
    final Splash2Activity activity;

    SplashDelayTask(Splash2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The activity may have been finished in the meantime (onDestroy removes this task, but a
        // finishing activity still gets it if it was already dequeued).
        if (activity.isFinishing()) {
            return;
        }
        // Splash2Activity.openMainPage opens the main page for this splash activity.
        Splash2Activity.openMainPage(activity);
    }
}
