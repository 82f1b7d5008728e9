/*
 * Clears menuRequested whenever the menu closes, by a pick or otherwise, so a later favourites
 * answer in FavoritesCheckCallback no longer opens it.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import android.widget.PopupWindow;

/**
 * The options menu of an album's page closed: it no longer waits for data.
 */
final class PopupDismissListener implements PopupWindow.OnDismissListener
{
    final AlbumDetailFragment fragment;

    PopupDismissListener(AlbumDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss()
    {
        fragment.menuRequested = false;
    }
}
