/*
 * Reuses MenuSupportRunnable, so both events build the menu list the same way.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.menu.MenuEvent;

/**
 * The play-mode entries changed (TYPE_SUPPORT_PLM_CHANGED) before the menu list had an adapter:
 * the list is made from the event's entries, as for TYPE_SUPPORT_MENU.
 */
final class PlmLoadRunnable implements Runnable
{
    final MenuFragment fragment;
    final MenuEvent event;

    PlmLoadRunnable(MenuFragment fragment, MenuEvent event)
    {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public final void run()
    {
        // run is called directly rather than posted, so the list is built within this task's own
        // turn on the handler.
        new MenuSupportRunnable(fragment, event).run();
    }
}
