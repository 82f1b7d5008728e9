/*
 * Receives the home list adapter's logout click and posts a TidalLogoutRunnable through the home
 * fragment's handler, so that the logout work runs after the click callback returns.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.b.tidal.OnLogoutClickListener;

final class TidalRefreshListener implements OnLogoutClickListener
{
    final TidalHomeFragment fragment;

    TidalRefreshListener(TidalHomeFragment paramTidalHomeFragment)
    {
        this.fragment = paramTidalHomeFragment;
    }

    @Override
    public final void onLogout()
    {
        this.fragment.handler.post(new TidalLogoutRunnable(this));
    }
}
