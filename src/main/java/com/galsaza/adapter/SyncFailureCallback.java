/*
 * HTTP callback for the group-name request sent together with membership changes. On success it
 * stores the new album key on the device, saves the alarm config store and broadcasts an album
 * info update; on failure it only calls the base class.
 */
package com.galsaza.adapter;

import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;
import com.galsaza.model.alarm.AlarmConfigStore;

final class SyncFailureCallback extends HttpCallback {

    final GroupSelectionListener outer;
    final String albumKey;

    SyncFailureCallback(GroupSelectionListener g, String k) {
        super();
        outer = g;
        albumKey = k;
    }

    @Override
    public final void onSuccess(final String body) {
        super.onSuccess(body);
        // The key changes only after the server accepts it, so a failed request leaves the old one
        // in place.
        outer.device.albumKey = albumKey;
        AlarmConfigStore.getInstance().save();
        WAApplication.instance.sendBroadcast(new Intent("album info update "));
    }

    @Override
    public final void onFailure(Throwable t) {
        super.onFailure(t);
    }
}
