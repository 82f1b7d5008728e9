/*
 * Registered by MusicContentPager in onCreate and unregistered in onDestroy. As it is registered
 * without a handler, onReceive runs on the main thread, so reload can touch the list directly.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The "right reload data" broadcast (a group changed, a speaker switched): the device page reads
 * its list again.
 */
final class DeviceListReloadReceiver extends BroadcastReceiver
{
    final MusicContentPager pager;

    DeviceListReloadReceiver(MusicContentPager pager)
    {
        this.pager = pager;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        pager.reload();
    }
}
