/*
 * Built by MenuPageOpener.open and posted on the menu's handler; run passes the stored fragment,
 * index and page to MenuPageOpener.show.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.Fragment;

/**
 * Opens a menu entry's page on the menu's handler (MenuPageOpener.show).
 */
final class MenuPageRunnable implements Runnable
{
    final MenuFragment fragment;
    final int index;
    final Fragment page;

    MenuPageRunnable(MenuFragment fragment, int index, Fragment page)
    {
        this.fragment = fragment;
        this.index = index;
        this.page = page;
    }

    @Override
    public final void run()
    {
        MenuPageOpener.show(fragment, index, page);
    }
}
