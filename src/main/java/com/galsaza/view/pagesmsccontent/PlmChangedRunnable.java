/*
 * Posted with a menu event whose payload is a list of ServiceItem. It stores the raw list on the
 * fragment and refreshes the adapter from a copy with duplicates removed.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.ServiceItem;
import com.galsaza.model.menu.MenuEvent;

import java.util.List;

/**
 * The play-mode entries changed (TYPE_SUPPORT_PLM_CHANGED): the menu adapter takes the event's
 * entries, duplicates dropped, and keeps its selection.
 */
final class PlmChangedRunnable implements Runnable
{
    final MenuFragment fragment;
    final MenuEvent event;

    PlmChangedRunnable(MenuFragment fragment, MenuEvent event)
    {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run()
    {
        // A payload that is not a List throws ClassCastException here; the element type is not
        // checked.
        List<ServiceItem> items = (List<ServiceItem>) event.getPayload();
        fragment.menuItems = items;
        if (fragment.menuAdapter != null)
        {
            fragment.menuAdapter.setItems(MenuFragment.filterDuplicates(fragment, items));
            fragment.menuAdapter.notifyDataSetChanged();
        }
    }
}
