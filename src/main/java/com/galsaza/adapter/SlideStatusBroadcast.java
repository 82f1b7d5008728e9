/*
 * StartupTask posts this 10 ms after the panel stops sliding; it sends three broadcasts in a fixed
 * order through the task's activity.
 */
package com.galsaza.adapter;

import android.content.Intent;

// Sends play status broadcasts after slide panel settles
final class SlideStatusBroadcast implements Runnable {

    final StartupTask task;

    SlideStatusBroadcast(StartupTask t) {
        super();
        task = t;
    }

    @Override
    public final void run() {
        // Receivers match these action strings exactly, including the trailing space in the last
        // two.
        task.activity.sendBroadcast(new Intent("play status update"));
        task.activity.sendBroadcast(new Intent("album info update "));
        task.activity.sendBroadcast(new Intent("album cover update "));
    }
}
