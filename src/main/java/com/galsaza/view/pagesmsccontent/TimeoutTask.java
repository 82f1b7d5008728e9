/*
 * As a TimerTask, run executes on the Timer's background thread and passes the activity straight
 * to showLoading with false, which hides the dialog.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.WAApplication;

import java.util.TimerTask;

/**
 * Hides the loading dialog of the main screen when a load started by a content page has not
 * answered in time (BaseContentFragment.startTimeout).
 */
final class TimeoutTask extends TimerTask
{
    final MusicContentPagersActivity activity;

    TimeoutTask(MusicContentPagersActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showLoading(activity, false, null);
    }
}
