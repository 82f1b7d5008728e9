/*
 * Posted to the home page's handler; it calls TidalHomeFragment.requestLogout with the fragment
 * held by the refresh listener.
 */
package com.galsaza.view.pagesmsccontent.tidal;

/**
 * The account row's sign-out, run on the home page's handler.
 */
final class TidalLogoutRunnable implements Runnable
{
    final TidalRefreshListener listener;

    TidalLogoutRunnable(TidalRefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        TidalHomeFragment.requestLogout(this.listener.fragment);
    }
}
