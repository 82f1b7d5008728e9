/*
 * Answers the favourites request made before a playlist page's options menu opens. On success it
 * records in isFavorite whether the page's item is in the answer, and on failure it records false.
 * Either way it hides the progress dialog and opens the menu if the menu is still wanted. A
 * subclass changes only contains to test a different list.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import com.galsaza.action.qobuz.ActionCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.qobuz.MediaItem;

import java.util.List;

/**
 * The user's favourite tracks, asked before the options menu of a playlist's page opens: they decide the menu's
 * favourite or subscribe entry.
 */
class FavoriteTracksCallback implements ActionCallback
{
    final PlaylistDetailFragment fragment;

    FavoriteTracksCallback(PlaylistDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<MediaItem> items)
    {
        // isFavorite is set before open on both paths, so the menu is never built from an
        // undecided value.
        fragment.isFavorite = contains(items);
        open();
    }

    /** Whether the page's playlist stands among the items. */
    boolean contains(List<MediaItem> items)
    {
        // Subclasses override only this test; the success and failure handling and the menu
        // opening stay shared.
        return PlaylistDetailFragment.containsCurrentTrack(fragment, items);
    }

    @Override
    public void onFailure()
    {
        fragment.isFavorite = false;
        open();
    }

    private void open()
    {
        // The progress dialog is hidden before the check below, so it goes away even when no menu
        // opens.
        WAApplication.instance.showProgressDialog(fragment.getActivity(), false, null);
        // The menu opens only while menuRequested is still true and the page has a view; the
        // dismiss and cancel listeners clear menuRequested, so a late answer opens nothing.
        if (fragment.menuRequested && fragment.rootView != null)
        {
            fragment.showOptionsMenu(fragment.rootView);
        }
    }
}
