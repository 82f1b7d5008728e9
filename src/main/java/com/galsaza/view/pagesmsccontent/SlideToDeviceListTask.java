/*
 * Selects tab index 2 each time it runs; nothing else in the activity is touched.
 */
package com.galsaza.view.pagesmsccontent;

/**
 * Moves the main screen to the device list page (tab 2) when an event asks for it.
 */
final class SlideToDeviceListTask implements Runnable
{
    final MusicContentPagersActivity activity;

    SlideToDeviceListTask(MusicContentPagersActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.selectTab(2);
    }
}
