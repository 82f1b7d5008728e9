/*
 * Takes the answer to the album request and uses only a non-empty list whose first item is a
 * QobuzAlbumInfo. That item becomes fragment.albumInfo, and its artistId starts the request that
 * RelatedAlbumsCallback answers to fill the grid.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.action.qobuz.ActionCallback;
import com.galsaza.action.qobuz.QobuzActions;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.content.QobuzAlbumInfo;

import java.util.List;

/**
 * The details of an album (its description, ids and cover); then the artist's other albums are
 * asked for the page's grid.
 */
final class AlbumLoadCallback implements ActionCallback
{
    final AlbumDetailFragment fragment;

    AlbumLoadCallback(AlbumDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<MediaItem> items)
    {
        // Set to true on success and on failure alike, so it marks that the answer has come back,
        // whatever it held.
        fragment.albumLoading = true;
        // A null, empty or other-typed answer leaves albumInfo as it was and asks for no other
        // albums.
        if (items != null && items.size() > 0 && items.get(0) instanceof QobuzAlbumInfo)
        {
            fragment.albumInfo = (QobuzAlbumInfo) items.get(0);
            QobuzActions.getArtistAlbums(fragment.albumInfo.artistId, new RelatedAlbumsCallback(fragment));
        }
    }

    @Override
    public void onFailure()
    {
        fragment.albumLoading = true;
    }
}
