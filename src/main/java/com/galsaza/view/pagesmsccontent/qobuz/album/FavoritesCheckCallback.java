/*
 * Sets fragment.isFavorite from the favourites list and then opens the menu. It tests the track or
 * the album, chosen by fragment.showingTracks. On failure the item counts as not a favourite, so
 * the menu still opens. open always hides the loading dialog, but shows the menu only while
 * menuRequested is still set and the root view exists.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.action.qobuz.ActionCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.qobuz.MediaItem;

import java.util.List;

/**
 * The user's favourites, asked before the options menu of an album's page opens: whether the
 * track or the album is among them decides the menu's favourite entry.
 */
final class FavoritesCheckCallback implements ActionCallback
{
    final AlbumDetailFragment fragment;

    FavoritesCheckCallback(AlbumDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<MediaItem> items)
    {
        fragment.isFavorite = fragment.showingTracks ? AlbumDetailFragment.isTrackInFavorites(fragment, items)
                : AlbumDetailFragment.isAlbumInFavorites(fragment, items);
        open();
    }

    @Override
    public void onFailure()
    {
        fragment.isFavorite = false;
        open();
    }

    private void open()
    {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        // If PopupDismissListener cleared menuRequested meanwhile, or the view is gone, only the
        // dialog is hidden and no menu appears.
        if (fragment.menuRequested && fragment.rootView != null)
        {
            fragment.showMenu(fragment.rootView);
        }
    }
}
