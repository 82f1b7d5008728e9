/*
 * Runs on the menu's handler with the account resolved by RhapsodyAccountCallback; null means not
 * signed in.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.action.music.SessionManager;
import com.galsaza.model.rhapsody.AccountInfo;
import com.galsaza.view.pagesmsccontent.rhapsody.RhapsodyLoginFragment;
import com.galsaza.view.pagesmsccontent.rhapsody.RhapsodyMainFragment;

/**
 * Opens the menu's Rhapsody page on the menu's thread: the home page with the signed-in account
 * (kept as the app's session), else the sign-in page.
 */
final class RhapsodyPageRunnable implements Runnable
{
    final MenuFragment fragment;
    final int index;
    final AccountInfo account;

    RhapsodyPageRunnable(MenuFragment fragment, int index, AccountInfo account)
    {
        this.fragment = fragment;
        this.index = index;
        this.account = account;
    }

    @Override
    public void run()
    {
        if (account != null)
        {
            // The account is saved first. The sign-in branch saves nothing, so any earlier session
            // is left as it was.
            SessionManager.saveAccountInfo(account);
            MenuPageOpener.open(fragment, index, new RhapsodyMainFragment());
        }
        else
        {
            // A new fragment is made on every run, as in the home-page branch.
            MenuPageOpener.open(fragment, index, new RhapsodyLoginFragment());
        }
    }
}
