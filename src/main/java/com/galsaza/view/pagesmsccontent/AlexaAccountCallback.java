/*
 * Chooses which Alexa page the menu opens, based on the active speaker's account token; both pages
 * are opened through MenuPageOpener at the menu index it was given.
 */
package com.galsaza.view.pagesmsccontent;

import android.text.TextUtils;

import com.galsaza.action.alexa.TokenCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.alexa.AlexaAccount;
import com.galsaza.view.pagesmsccontent.alexa.AlexaLogoutFragment;
import com.galsaza.view.pagesmsccontent.alexa.AlexaReadyFragment;

/**
 * The Alexa account of the active speaker, asked for by the menu's Amazon entry: a signed-in
 * speaker opens the account page (with sign-out), any other answer the page that starts the
 * sign-in; its cancel returns to the menu.
 */
final class AlexaAccountCallback implements TokenCallback
{
    final MenuFragment fragment;
    final int index;

    AlexaAccountCallback(MenuFragment fragment, int index)
    {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onSuccess(AlexaAccount account)
    {
        // A null account or an empty access token counts as not signed in and is routed to onError
        // with code -1.
        if (account == null || TextUtils.isEmpty(account.accessToken))
        {
            onError(-1);
            return;
        }
        AlexaLogoutFragment page = new AlexaLogoutFragment();
        page.setDevice(WAApplication.instance.activeDevice);
        MenuPageOpener.open(fragment, index, page);
    }

    @Override
    public final void onError(int code)
    {
        // Every error code, including the -1 from onSuccess, opens the sign-in page; next target 1
        // is set before the page is built.
        AlexaReadyFragment.setNextTarget(1);
        AlexaReadyFragment page = new AlexaReadyFragment();
        page.setDevice(WAApplication.instance.activeDevice);
        MenuPageOpener.open(fragment, index, page);
    }
}
