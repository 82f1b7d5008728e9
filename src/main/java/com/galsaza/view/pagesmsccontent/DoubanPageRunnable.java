/*
 * Chooses the Douban page from the account answer and hands it to MenuPageOpener.open, which posts
 * it again to be shown.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.view.pagesmsccontent.douban.DoubanLoginFragment;
import com.galsaza.view.pagesmsccontent.douban.DoubanMenuFragment;

/**
 * Opens the Douban page that the speaker's account answer leads to, on the menu's handler: the
 * channel page with a signed-in account (login state "1"), else the sign-in page.
 */
final class DoubanPageRunnable implements Runnable
{
    final MenuFragment fragment;
    final org.teleal.cling.support.c.a.a.d.b result;

    DoubanPageRunnable(MenuFragment fragment, org.teleal.cling.support.c.a.a.d.b result)
    {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final void run()
    {
        // A null answer or state, or any state other than "1" once spaces are trimmed (" 1"
        // counts, "0" does not), leads to the sign-in page.
        if (result != null && result.p != null && result.p.trim().equals("1"))
        {
            DoubanMenuFragment page = new DoubanMenuFragment();
            page.setEntry(result);
            // Index -1 leaves the menu's selected entry as it was; show only updates the selection
            // for an index of 0 or more.
            MenuPageOpener.open(fragment, -1, page);
        }
        else
        {
            MenuPageOpener.open(fragment, -1, new DoubanLoginFragment());
        }
    }
}
