/*
 * Runs MenuPageOpener.open with the stored menu index, so the wait ends, the page is posted once
 * more and, when shown, the index's menu entry is selected.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.view.pagesmsccontent.iheart.IHeartRadioFragment;

/**
 * Opens the iHeartRadio page once the speaker has answered the account request; posted on the
 * menu's handler, since the page is made on the main thread.
 */
final class IHeartRadioPageRunnable implements Runnable
{
    final MenuFragment fragment;
    final int index;

    IHeartRadioPageRunnable(MenuFragment fragment, int index)
    {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run()
    {
        MenuPageOpener.open(fragment, index, new IHeartRadioFragment());
    }
}
