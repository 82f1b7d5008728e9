/*
 * Carries a menu event typed as Object and casts it back to MenuEvent when it runs on the handler.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.menu.MenuEvent;

/**
 * A menu event, handled on the menu's handler (MenuFragment.handleMenuEvent).
 */
final class RefreshRunnable implements Runnable
{
    final MenuFragment fragment;
    final Object data;

    RefreshRunnable(MenuFragment fragment, Object data)
    {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void run()
    {
        // Data of any other type throws ClassCastException here.
        MenuFragment.handleMenuEvent(fragment, (MenuEvent) data);
    }
}
