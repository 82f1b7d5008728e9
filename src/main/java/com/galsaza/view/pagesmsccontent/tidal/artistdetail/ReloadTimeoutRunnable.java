/*
 * Hides the loading indicator and stops the tracks page's refresh. Both outcomes of the reload
 * callbacks post it, and it leaves the list and the empty view untouched.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.app.WAApplication;

/**
 * No answer in time: the wait ends.
 */
final class ReloadTimeoutRunnable implements Runnable
{
    final TidalTracksDetailFragment fragment;

    ReloadTimeoutRunnable(TidalTracksDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        fragment.finishRefresh();
    }
}
