/*
 * Timer task that tracks a group change until every device is confirmed or 45 seconds pass. Each
 * run checks the timeout first, then whether both pending lists are empty, and only then prunes
 * them. A pendingSlaves entry is dropped once DeviceManager2 knows its uuid, and a pendingMasters
 * entry once SlaveManager lists it under masterDevice. Both exits clear syncing, hide the loading
 * view, show a message, cancel the timer and save the ConfigManager.
 */
package com.galsaza.adapter;

import android.app.Activity;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.config.ConfigManager;
import com.galsaza.service.DeviceManager2;
import com.galsaza.service.SlaveManager;
import com.galsaza.view.pagesmsccontent.MusicContentPager;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

// Polls sync progress until all devices confirm group assignment or timeout
final class SyncStatusPoller extends TimerTask {

    final SortViewAdapter parent;
    final long startTime;
    final Timer timer;
    /**
     * The lists are changed in place, so the caller's lists shrink as well.
     */
    final List pendingSlaves;
    final List pendingMasters;
    final DeviceItem masterDevice;

    SyncStatusPoller(SortViewAdapter p, long t, Timer tmr, List a, List b, DeviceItem d) {
        super();
        parent = p;
        startTime = t;
        timer = tmr;
        pendingSlaves = a;
        pendingMasters = b;
        masterDevice = d;
    }

    @Override
    public final void run() {
        // For example, a run at 45001 ms after start times out even if the lists have just
        // emptied, while a run at exactly 45000 ms does not.
        if (System.currentTimeMillis() - startTime > 45000L) {
            MusicContentPager.syncing = false;
            WAApplication.instance.showLoading((Activity)parent.context, false, null);
            String timeoutMsg = parent.context.getString(R.string.drag_msg_play_sync_fail_timeout);
            WAApplication.instance.showMessage((Activity)parent.context, timeoutMsg);
            timer.cancel();
            ConfigManager.getInstance().save();
            return;
        }
        // Emptiness is checked before pruning, so success is reported on the run after the last
        // entry was removed.
        if (pendingSlaves.isEmpty() && pendingMasters.isEmpty()) {
            MusicContentPager.syncing = false;
            WAApplication.instance.showLoading((Activity)parent.context, false, null);
            String successMsg = parent.context.getString(R.string.drag_msg_play_sync_success);
            WAApplication.instance.showMessage((Activity)parent.context, successMsg);
            timer.cancel();
            ConfigManager.getInstance().save();
            return;
        }

        if (!pendingSlaves.isEmpty()) {
            // Walks backwards so that removing index i does not shift entries that have not been
            // visited yet.
            for (int i = pendingSlaves.size() - 1; i >= 0; i--) {
                DeviceItem slave = (DeviceItem)pendingSlaves.get(i);
                if (DeviceManager2.getInstance().findDevice(slave.uuid) != null)
                    pendingSlaves.remove(i);
            }
        }
        if (!pendingMasters.isEmpty()) {
            for (int i = pendingMasters.size() - 1; i >= 0; i--) {
                DeviceItem slave = (DeviceItem)pendingMasters.get(i);
                DeviceItem found = SlaveManager.getInstance().findSlave(slave.uuid);
                // A slave found under a different router stays pending until the timeout.
                if (found != null && found.router.equals(masterDevice.uuid))
                    pendingMasters.remove(i);
            }
        }
    }
}
