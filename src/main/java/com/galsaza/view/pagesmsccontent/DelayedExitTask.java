/*
 * Clears the static firmwareUpdating flag of MusicContentPagersActivity when run; it keeps nothing
 * from the feedback activity it is built with.
 */
package com.galsaza.view.pagesmsccontent;

/**
 * Runs a while after the feedback screen closed: a firmware upgrade may start again, as the
 * screen's start had barred it (MusicContentPagersActivity.firmwareUpdating).
 */
final class DelayedExitTask implements Runnable
{
    DelayedExitTask(FeedbackActivity activity)
    {
    }

    @Override
    public final void run()
    {
        MusicContentPagersActivity.firmwareUpdating = false;
    }
}
