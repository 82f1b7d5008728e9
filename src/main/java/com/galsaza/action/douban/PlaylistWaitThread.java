/*
 * Polls the active service's browseTotal every two seconds after a playlist is created. Each
 * answer goes to a BrowseTotalCallback, which calls stopWaiting once the total is ready. The loop
 * also ends when the service is missing or after 60 seconds, and in both of those cases it reports
 * failure to the shared callback.
 */
package com.galsaza.action.douban;

import com.galsaza.app.WAApplication;
import com.galsaza.service.AlarmApiClient;
import com.galsaza.service.DlnaServiceCallback;

/**
 * 播放列表等待
 */
final class PlaylistWaitThread extends Thread {

    final MusicActionService service;

    public PlaylistWaitThread(MusicActionService outer_in, DlnaServiceCallback outer_callback1_in2) {
        service = outer_in;
        callback = outer_callback1_in2;

    }

    private boolean running = true;
    /**
     * Read by BrowseTotalCallback to report the result; when null, nobody is told.
     */
    DlnaServiceCallback callback;
    private long startTime = 0;
    private long timeoutMillis = 60 * 1000;
    private long lastCheck = 0;

    @Override
    public void run() {
        // Thread.run does nothing here, because no Runnable was given to the constructor.
        super.run();
        startTime = System.currentTimeMillis();
        do {
            lastCheck = System.currentTimeMillis();
            long elapsed = lastCheck - startTime;
            // Checked before each request. With exact two-second steps, requests go out from 0 s
            // through 60 s, about 31 in all, and the check at 62 s fails with a time-out.
            if (elapsed > timeoutMillis) {
                running = false;
                if (callback != null) {
                    DlnaServiceCallback b = callback;
                    Throwable tr = new Exception("time out");
                    b.onFailure();
                }
                return;
            }

            AlarmApiClient muteAble = WAApplication.instance.getActiveCallback();
            if (muteAble == null) {
                if (callback != null) {
                    DlnaServiceCallback b = callback;
                    Throwable tr = new Exception("dlna service is null");
                    b.onFailure();
                }
                running = false;
            } else {
                // Answers arrive asynchronously, so a stop from a reply takes effect only at the
                // next loop test, after the current sleep.
                muteAble.browseTotal(new BrowseTotalCallback(this));
            }
            try {
                this.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (running);
    }

    public void stopWaiting() {
        this.running = false;
    }

}
