/*
 * Answers the menu's Douban account request. A failure ends the wait and shows a connection toast.
 * A success passes the answer on to DoubanPageRunnable on the menu's handler, which picks the
 * page.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.DoubanCallback;

/**
 * The Douban FM account of the active speaker, asked for by the menu: a signed-in account (login
 * state "1") opens the Douban menu with it, any other the sign-in page; no answer tells the user.
 */
final class DoubanLoginCallback implements DoubanCallback
{
    final MenuFragment fragment;

    DoubanLoginCallback(MenuFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure()
    {
        // Clears the pending timeout and hides the dialog first, so neither is left behind when
        // the fragment is gone.
        MenuPageOpener.finishWaiting(fragment);
        if (fragment.getActivity() != null)
        {
            WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getString(R.string.connection_failed));
        }
    }

    @Override
    public final void onSuccess(org.teleal.cling.support.c.a.a.d.b result)
    {
        // The answer comes on the speaker's thread; the page is made on the menu's.
        if (fragment.handler != null)
        {
            fragment.handler.post(new DoubanPageRunnable(fragment, result));
        }
    }
}
