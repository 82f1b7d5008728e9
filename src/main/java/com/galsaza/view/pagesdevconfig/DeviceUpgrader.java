/*
 * start records the device, the listener and the target version, and sends StartCheck without
 * reading the reply. It then reports 0% and posts the first poll on the main looper. Each poll
 * asks for the device's status, and UpgradeStatusCallback brings the answer back to
 * onDeviceStatus. onDeviceStatus either ends with a final report or reports an estimate and posts
 * the next poll. The running flag guards the chain: stop clears it and removes the queued poll, so
 * an answer already on its way is ignored.
 */
package com.galsaza.view.pagesdevconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galsaza.action.DevicePropertyApi;
import com.galsaza.http.HttpCallback;
import com.galsaza.http.HttpClient;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.FirmwareInfo;

/**
 * Upgrades one speaker's firmware: tells the speaker to fetch and install its update, then asks
 * for its status every few seconds. The listener gets the progress (an estimate from the time
 * an upgrade takes), status 2 once the speaker reports the new version, or -3 after
 * TIMEOUT_MILLIS.
 */
public final class DeviceUpgrader {
    static final long POLL_MILLIS = 3000L;
    /** About how long a speaker takes to download, write and restart. */
    static final long EXPECTED_MILLIS = 180000L;
    /**
     * After 10 minutes without the new version, the upgrade reports -3.
     */
    static final long TIMEOUT_MILLIS = 600000L;

    final Context context;
    /**
     * Bound to the main looper, so every queued poll runs on the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable pollRunnable = new UpgradePollRunnable(this);
    DeviceItem device;
    UpgradeStatusListener listener;
    String targetVersion = "";
    long startTime;
    boolean running;

    public DeviceUpgrader(Context context) {
        this.context = context;
    }

    public void start(DeviceItem device, UpgradeStatusListener listener) {
        this.device = device;
        this.listener = listener;
        // With no device nothing starts and running stays false, so the listener gets no report.
        if (device == null) {
            return;
        }
        // An empty target can never match, so such an upgrade ends only by timeout or stop.
        this.targetVersion = device.devStatus == null ? "" : device.devStatus.latestVersion;
        this.startTime = System.currentTimeMillis();
        this.running = true;
        // The plain HttpCallback leaves the reply unread; progress comes only from the status
        // polls.
        HttpClient.get("http://" + device.ip + "/httpapi.asp?command=StartCheck", new HttpCallback());
        report(0, 0);
        handler.postDelayed(pollRunnable, POLL_MILLIS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(pollRunnable);
    }

    void poll() {
        if (running) {
            DevicePropertyApi.getStatus(device, new UpgradeStatusCallback(this));
        }
    }

    /** The speaker's status (null when it did not answer): finished, timed out, or still going. */
    void onDeviceStatus(FirmwareInfo info) {
        if (!running) {
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // A match on either the firmware or the version field counts as finished.
        if (info != null && targetVersion != null && targetVersion.length() > 0
                && (targetVersion.equals(info.firmware) || targetVersion.equals(info.version))) {
            // The speaker runs the new firmware now; the screens show it from the device.
            device.devStatus.firmware = info.firmware;
            device.devStatus.version = info.version;
            report(2, 100);
            return;
        }
        // Checked after the version test, so a success that comes late still reports 2.
        if (elapsed > TIMEOUT_MILLIS) {
            report(-3, 100);
            return;
        }
        // Estimated from time: after 90 s, 90000 * 100 / 180000 = 50; past 180 s it stays at 99
        // until the version appears or 600 s pass.
        report(0, (int) Math.min(99L, elapsed * 100L / EXPECTED_MILLIS));
        // Reposted only on this path, so a finished or timed-out upgrade polls no more.
        handler.postDelayed(pollRunnable, POLL_MILLIS);
    }

    private void report(int status, int progress) {
        if (listener != null) {
            listener.onStatus(status, progress);
        }
    }
}
