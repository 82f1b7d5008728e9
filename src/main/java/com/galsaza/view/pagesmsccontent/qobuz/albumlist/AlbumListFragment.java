/*
 * A QobuzListFragment whose list is given from outside rather than loaded. setAlbums copies the
 * albums into items, the adapter is built over that same items list, and load sends no request.
 * setAlbum keeps only the group title as the page title; its album argument is not used.
 */
package com.galsaza.view.pagesmsccontent.qobuz.albumlist;

import android.widget.BaseAdapter;

import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.content.QobuzAlbum;
import com.galsaza.qobuz.adapter.AlbumListAdapter;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzListFragment;

import java.util.List;

/**
 * All the other albums that an album's page shows a few of, under that page's group title.
 */
public final class AlbumListFragment extends QobuzListFragment
{
    public void setAlbum(QobuzAlbum album, String groupTitle)
    {
        title = groupTitle;
    }

    public void setAlbums(List<MediaItem> albums)
    {
        // Cleared first, so a second call replaces the albums instead of adding to them.
        items.clear();
        items.addAll(albums);
    }

    @Override
    protected BaseAdapter createAdapter()
    {
        AlbumListAdapter albums = new AlbumListAdapter(getActivity());
        albums.setItems(items);
        return albums;
    }

    @Override
    protected void load()
    {
    }
}
