package com.galsaza.view.pagesdevcenter;

/**
 * Keeps the bass and treble sliders in step with the speaker: every second, until stopped, it
 * has the screen show the levels the device item holds now.
 */
final class BassTreblePollThread extends Thread {
    static final long INTERVAL_MILLIS = 1000L;

    final BassTrebleActivity activity;
    private volatile boolean running = true;

    BassTreblePollThread(BassTrebleActivity activity) {
        super("BassTreblePoll");
        this.activity = activity;
        setDaemon(true);
    }

    @Override
    public final void run() {
        while (running) {
            try {
                Thread.sleep(INTERVAL_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
            if (running) {
                activity.runOnUiThread(new BassTrebleSyncTask(activity));
            }
        }
    }

    final void stopPolling() {
        running = false;
        interrupt();
    }
}
