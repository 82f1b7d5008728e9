/*
 * Hands the broadcast to its activity's resetProgress without reading the intent, so every action
 * it is registered for triggers the same reset.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Told when the active speaker stops answering ("device losed") or Wi-Fi goes away ("wifi
 * disconnected"); the screen then resets its volume popup and page (resetProgress).
 */
final class DeviceLostReceiver extends BroadcastReceiver
{
    final DeviceLoserFragmentActivity activity;

    DeviceLostReceiver(DeviceLoserFragmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        activity.resetProgress();
    }
}
