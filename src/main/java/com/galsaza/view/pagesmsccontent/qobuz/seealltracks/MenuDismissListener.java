/*
 * Clears menuRequested whenever the popup closes, so an answer that arrives afterwards does not
 * reopen the menu.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import android.widget.PopupWindow;

/**
 * The options menu of the search's track list closed: it no longer waits for data.
 */
final class MenuDismissListener implements PopupWindow.OnDismissListener
{
    final SeeAllTracksFragment fragment;

    MenuDismissListener(SeeAllTracksFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss()
    {
        fragment.menuRequested = false;
    }
}
