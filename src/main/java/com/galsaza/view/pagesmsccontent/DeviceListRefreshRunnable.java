/*
 * Posted on the main-thread handler by MusicContentPager.update, since ConfigManager may tell its
 * observers on another thread; run only calls pager.reload.
 */
package com.galsaza.view.pagesmsccontent;

/**
 * Reads the device page's list again on the main thread, after a change of the speakers.
 */
final class DeviceListRefreshRunnable implements Runnable
{
    final MusicContentPager pager;

    DeviceListRefreshRunnable(MusicContentPager pager)
    {
        this.pager = pager;
    }

    @Override
    public final void run()
    {
        pager.reload();
    }
}
