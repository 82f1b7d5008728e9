/*
 * Hides the loading indicator on the home fragment's activity when the sign-out answer is overdue;
 * nothing else on the page changes.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.app.WAApplication;

/**
 * No answer to the sign-out in time: the wait ends and the home page stays.
 */
final class TidalHomeTimeoutRunnable implements Runnable
{
    final TidalHomeFragment fragment;

    TidalHomeTimeoutRunnable(TidalHomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
    }
}
