/*
 * Holds the index and sign-in flag captured on the speaker's thread, so the page choice is made
 * later on the handler's thread.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.view.pagesmsccontent.qobuz.QobuzHomeFragment;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzLoginFragment;

/**
 * Opens the Qobuz page that the speaker's account answer leads to: the home page when signed in,
 * else the sign-in page.
 */
final class QobuzPageRunnable implements Runnable
{
    final MenuFragment fragment;
    final int index;
    final boolean signedIn;

    QobuzPageRunnable(MenuFragment fragment, int index, boolean signedIn)
    {
        this.fragment = fragment;
        this.index = index;
        this.signedIn = signedIn;
    }

    @Override
    public void run()
    {
        // A new fragment is created on every run, and MenuPageOpener.open receives it together
        // with the entry index.
        MenuPageOpener.open(fragment, index, signedIn ? new QobuzHomeFragment() : new QobuzLoginFragment());
    }
}
