/*
 * Fills fragment.relatedAlbums with the artist's albums, leaving out the one whose id equals the
 * page's albumId. If the grid adapter exists, it then redraws the grid, sets the group title to
 * the artist's name, and shows or hides the grid and the more-albums text together.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import android.view.View;

import com.galsaza.action.qobuz.ActionCallback;
import com.galsaza.model.qobuz.MediaItem;

import java.util.List;

/**
 * The artist's albums: all but the one shown fill the grid of an album's page, under the
 * artist's name; with none the grid stays hidden.
 */
final class RelatedAlbumsCallback implements ActionCallback
{
    final AlbumDetailFragment fragment;

    RelatedAlbumsCallback(AlbumDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<MediaItem> items)
    {
        // Cleared first, so a repeated answer replaces the list instead of adding to it; the list
        // is filled even when the views are not built yet.
        fragment.relatedAlbums.clear();
        for (MediaItem item : items)
        {
            if (!item.id.equals(fragment.album.albumId))
            {
                fragment.relatedAlbums.add(item);
            }
        }
        // Without the adapter no view is touched; the list is still kept for when the grid is
        // built.
        if (fragment.gridAdapter == null)
        {
            return;
        }
        fragment.gridAdapter.notifyDataSetChanged();
        // An artist with 5 albums, one of them this one, leaves 4 and shows the grid; an artist
        // with only this album leaves 0 and hides it.
        boolean shown = fragment.relatedAlbums.size() > 0;
        fragment.gridLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        fragment.groupText.setText(fragment.album.artistName);
        fragment.moreText.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * A failure changes nothing, so the grid keeps whatever it showed before.
     */
    @Override
    public void onFailure()
    {
    }
}
