/*
 * Base for the menu's account-request timeouts; only the timeout registered last in
 * MenuPageOpener.waiting can act.
 */
package com.galsaza.view.pagesmsccontent;

/**
 * Posted with a delay beside a menu entry's account request: if the request has not been answered
 * by then, the waiting dialog goes and the user is told.
 */
abstract class AccountTimeoutRunnable implements Runnable
{
    final MenuFragment fragment;

    AccountTimeoutRunnable(MenuFragment fragment)
    {
        this.fragment = fragment;
        // Building a timeout registers it, replacing any earlier one.
        MenuPageOpener.waiting = this;
    }

    @Override
    public final void run()
    {
        // An older timeout, or one that MenuPageOpener.waiting no longer holds, does nothing when
        // it fires.
        if (MenuPageOpener.waiting == this)
        {
            MenuPageOpener.timeout(fragment);
        }
    }
}
