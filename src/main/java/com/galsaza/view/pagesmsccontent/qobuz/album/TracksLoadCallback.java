/*
 * Sets tracksLoading to true on either outcome and hands a list to postListUpdate. A failure
 * passes a new empty list rather than null, so the page shows its empty view just as it does for
 * an album with no tracks.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.action.qobuz.ActionCallback;
import com.galsaza.model.qobuz.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracks of an album: they fill its page's list; none show the empty view.
 */
final class TracksLoadCallback implements ActionCallback
{
    final AlbumDetailFragment fragment;

    TracksLoadCallback(AlbumDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<MediaItem> items)
    {
        fragment.tracksLoading = true;
        AlbumDetailFragment.postListUpdate(fragment, items);
    }

    @Override
    public void onFailure()
    {
        fragment.tracksLoading = true;
        AlbumDetailFragment.postListUpdate(fragment, new ArrayList<MediaItem>());
    }
}
