/*
 * Looks up the clicked row in fragment.menuItems and passes only ServiceItem rows on to
 * MenuFragment.onMenuItemClick.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.ServiceItem;

/**
 * A row of the left menu: opens its page, app or input source (MenuFragment.onMenuItemClick).
 */
final class MenuItemClickListener implements AdapterView.OnItemClickListener
{
    final MenuFragment fragment;

    MenuItemClickListener(MenuFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The menu's adapter answers positions for its items; its list is the fragment's menuItems.
        Object item = fragment.menuItems != null && position >= 0 && position < fragment.menuItems.size()
                ? fragment.menuItems.get(position) : null;
        // A null list, an out-of-range position (such as 4 in a 3-item list) or an entry that is
        // not a ServiceItem fails this test, so such clicks are ignored.
        if (item instanceof ServiceItem)
        {
            MenuFragment.onMenuItemClick(fragment, position, (ServiceItem) item);
        }
    }
}
