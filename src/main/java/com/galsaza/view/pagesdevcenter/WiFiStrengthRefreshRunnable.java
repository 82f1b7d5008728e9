package com.galsaza.view.pagesdevcenter;

/**
 * Reads the speaker's signal again for the Wi-Fi strength screen.
 */
final class WiFiStrengthRefreshRunnable implements Runnable {
    final WiFiStrengthActivity activity;

    WiFiStrengthRefreshRunnable(WiFiStrengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refresh();
    }
}
