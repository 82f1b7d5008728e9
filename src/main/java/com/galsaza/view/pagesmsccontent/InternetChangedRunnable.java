/*
 * Run on the menu's thread with the connection state it was built with; it only toggles
 * internetMenuText.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

/**
 * The active speaker's internet state changed: the menu's "no internet" notice shows only while
 * the speaker is offline.
 */
final class InternetChangedRunnable implements Runnable
{
    final MenuFragment fragment;
    final boolean connected;

    InternetChangedRunnable(MenuFragment fragment, boolean connected)
    {
        this.fragment = fragment;
        this.connected = connected;
    }

    @Override
    public final void run()
    {
        // The notice view is null until the menu has built its views; until then nothing changes.
        if (fragment.internetMenuText != null)
        {
            fragment.internetMenuText.setVisibility(connected ? View.GONE : View.VISIBLE);
        }
    }
}
