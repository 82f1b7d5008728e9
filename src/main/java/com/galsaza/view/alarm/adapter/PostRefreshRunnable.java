/*
 * Runs as a posted task: it turns the application's loading indicator off for the adapter's
 * context, then has the adapter rebind every row.
 */
package com.galsaza.view.alarm.adapter;

import android.app.Activity;

import com.galsaza.app.WAApplication;

/**
 * After an alarm was switched or deleted on the speaker: hides the loading and redraws the rows.
 */
final class PostRefreshRunnable implements Runnable {
    final AlarmSwipeAdapter adapter;

    PostRefreshRunnable(AlarmSwipeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // The cast requires the adapter to have been built with an Activity context; any other
        // Context throws ClassCastException here.
        WAApplication.instance.showLoading((Activity) adapter.context, false, null);
        adapter.notifyDataSetChanged();
    }
}
