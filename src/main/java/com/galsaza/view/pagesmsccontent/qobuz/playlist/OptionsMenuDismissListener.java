/*
 * Clears menuRequested whenever the page's options popup closes, so a favourites answer that
 * arrives afterwards does not reopen the menu.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import android.widget.PopupWindow;

/**
 * The options menu of a playlist's page closed: it no longer waits for data.
 */
final class OptionsMenuDismissListener implements PopupWindow.OnDismissListener
{
    final PlaylistDetailFragment fragment;

    OptionsMenuDismissListener(PlaylistDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss()
    {
        fragment.menuRequested = false;
    }
}
