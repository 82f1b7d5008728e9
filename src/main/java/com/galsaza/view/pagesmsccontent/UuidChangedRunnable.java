/*
 * Clears the selection before asking MenuManager for new menus, so no entry of the old speaker
 * stays marked while the new menus load.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.menu.MenuManager;

/**
 * Another speaker became the active one (TYPE_UUID_CHANGED): the menu's selection is cleared and
 * its entries are asked for anew, since each speaker supports its own sources.
 */
final class UuidChangedRunnable implements Runnable
{
    final MenuFragment fragment;

    UuidChangedRunnable(MenuFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        // -1 selects no entry.
        MenuFragment.updateSelection(fragment, -1);
        MenuManager.getInstance().refreshMenus();
    }
}
