/*
 * Handles the sign-out answer for the login page. Both success and error clear the shared static
 * TidalBaseFragment.isLoggedIn, so every page reading that flag sees the user as signed out.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.action.tidal.LoginCallback;
import com.galsaza.model.tidal.AuthInfo;

/**
 * Sign-out from the login page: the page stays, signed out either way.
 */
final class TidalLogoutCallback implements LoginCallback
{
    final TidalLoginFragment fragment;

    TidalLogoutCallback(TidalLoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(AuthInfo info)
    {
        TidalBaseFragment.isLoggedIn = false;
    }

    @Override
    public final void onError()
    {
        TidalBaseFragment.isLoggedIn = false;
    }
}
