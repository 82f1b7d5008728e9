/*
 * Hides the loading indicator on the entry fragment's activity when the account check is overdue.
 * The page itself is left unchanged.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.app.WAApplication;

/**
 * The speaker did not say in time whether it holds a TIDAL account: the wait ends and the entry
 * page stays, with its sign-in button.
 */
final class TidalInitTimeoutRunnable implements Runnable
{
    final TidalInitFragment fragment;

    TidalInitTimeoutRunnable(TidalInitFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
    }
}
