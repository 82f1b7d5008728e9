/*
 * Runs on SortViewAdapter's UI handler after SyncSuccessCallback stores the new album key. It
 * refreshes the adapter's rows, saves the alarm config store, then broadcasts an album info
 * update.
 */
package com.galsaza.adapter;

import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.model.alarm.AlarmConfigStore;

final class AlbumInfoRefreshTask implements Runnable {

    final SyncSuccessCallback task;

    AlbumInfoRefreshTask(SyncSuccessCallback task2) {
        task = task2;
    }

    @Override
    public final void run() {
        task.outer.parent.notifyDataSetChanged();
        AlarmConfigStore.getInstance().save();
        WAApplication.instance.sendBroadcast(new Intent("album info update "));
    }
}
