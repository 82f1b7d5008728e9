/*
 * Posted when the TIDAL account query fails. It clears the fragment's handler and hides the
 * loading indicator.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.app.WAApplication;

/**
 * The speaker could not be asked for its TIDAL account: the wait ends and the entry page stays,
 * with its sign-in button.
 */
final class TidalAuthErrorRunnable implements Runnable
{
    final TidalAuthCallback callback;

    TidalAuthErrorRunnable(TidalAuthCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        // Removing every pending callback and message also drops any timeout still queued on that
        // handler, so that timeout cannot fire after this error.
        this.callback.fragment.handler.removeCallbacksAndMessages(null);
        WAApplication.instance.showLoading(this.callback.fragment.getActivity(), false, null);
    }
}
