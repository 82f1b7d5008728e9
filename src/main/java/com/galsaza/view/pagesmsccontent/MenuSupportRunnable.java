/*
 * Takes the new entry list from the event's payload and rebuilds the adapter from it.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.ServiceItem;
import com.galsaza.model.menu.MenuEvent;

import java.util.List;

/**
 * The entries that the active speaker supports have been built (TYPE_SUPPORT_MENU): the menu list
 * is made anew from them.
 */
final class MenuSupportRunnable implements Runnable
{
    final MenuFragment fragment;
    final MenuEvent event;

    MenuSupportRunnable(MenuFragment fragment, MenuEvent event)
    {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run()
    {
        // No list view means the menu has no views yet, so the event is dropped.
        if (fragment.listView == null)
        {
            return;
        }
        // Unchecked cast: the payload of this event type must be a List of ServiceItem.
        fragment.menuItems = (List<ServiceItem>) event.getPayload();
        fragment.menuAdapter = fragment.createAdapter();
    }
}
