/*
 * Handles the answer to the album request made in GenreDetailFragment.onActivityCreated. The
 * albums are stored and shown, and a GenresLoadTask posted on the fragment's handler finishes the
 * load.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.MediaItem;

import java.util.List;

/**
 * The albums of a genre: listed, or the empty view where there are none (GenresLoadTask) or none came.
 */
final class GenreAlbumsCallback implements SearchCallback
{
    final GenreDetailFragment fragment;

    GenreAlbumsCallback(GenreDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String key, int total, List<MediaItem> items)
    {
        // The same list goes to the albums field and to the adapter, so GenreAlbumClickListener's
        // positions match the rows shown.
        this.fragment.albums = items;
        this.fragment.adapter.setItems(items);
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.handler.post(new GenresLoadTask(new GenresHost(this.fragment)));
    }

    @Override
    public final void onError()
    {
        // On error, only the loading indicator is hidden and the empty view shown; the stored
        // albums and adapter stay untouched.
        WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
        this.fragment.setEmptyVisible(true);
    }
}
