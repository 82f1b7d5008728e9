/*
 * Handles the HTTP answer to taking a slave speaker out of a group. It logs the result under the
 * "multiroom" tag, then broadcasts the "right reload data" intent.
 */
package com.galsaza.adapter;

import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.AppLog;

/**
 * Answer to taking a slave out of its master's group: either way the device list is reloaded, so
 * it shows the groups as the speakers now report them.
 */
final class SlaveRemovalCallback extends HttpCallback {
    final SortViewAdapter parent;
    /**
     * master and slave are used only for their uuid values in the log lines.
     */
    final DeviceItem master;
    final DeviceItem slave;

    SlaveRemovalCallback(SortViewAdapter parent, DeviceItem master, DeviceItem slave) {
        this.parent = parent;
        this.master = master;
        this.slave = slave;
    }

    @Override
    public final void onSuccess(String content) {
        AppLog.info("multiroom", "removed " + slave.uuid + " from " + master.uuid);
        WAApplication.instance.sendBroadcast(new Intent("right reload data"));
    }

    @Override
    public final void onFailure(Throwable error) {
        AppLog.info("multiroom", "removing " + slave.uuid + " from " + master.uuid + " failed: " + error);
        // Failure sends the same broadcast as success. The list is reloaded after every attempt,
        // so it never keeps an assumed result.
        WAApplication.instance.sendBroadcast(new Intent("right reload data"));
    }
}
