/*
 * Starts the device search early. searchNow works only on the WAApplication instance, so it is
 * static and can run without a splash screen.
 */
package com.galsaza.app;

/**
 * Runs on its own thread once the splash hands over to the main page: takes the multicast lock
 * and asks the service manager for a device search right away, so the device list does not wait
 * for the first watchdog tick.
 */
public final class SplashBackgroundTask implements Runnable {
    final Splash2Activity activity;

    SplashBackgroundTask(Splash2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        searchNow();
    }

    /** The work itself; the main page's StartupThread runs it too. */
    public static void searchNow() {
        WAApplication app = WAApplication.instance;
        // Before the application object exists, there is nothing to search with.
        if (app == null) {
            return;
        }
        // The lock is taken before the search starts, so the lock is held by the time replies come
        // back.
        app.acquireMulticastLock();
        // If no service manager exists yet, only the lock is taken.
        if (app.serviceManager != null) {
            app.serviceManager.refresh();
        }
    }
}
