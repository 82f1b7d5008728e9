/*
 * Lists every album found for a query. setQuery stores the words in the inherited title, and load
 * asks QobuzActions.searchItems for "albums" with those words and 0 as its third argument. The
 * adapter, built over the inherited items, reports taps back to this page, which passes the
 * position to open.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import android.widget.BaseAdapter;

import com.galsaza.action.qobuz.QobuzActions;
import com.galsaza.qobuz.adapter.QobuzSearchAlbumAdapter;
import com.galsaza.qobuz.adapter.OnAlbumClickListener;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzListFragment;

/**
 * All the albums that a Qobuz search found, opened from the search's "see all" row.
 */
public final class SeeAllAlbumsFragment extends QobuzListFragment implements OnAlbumClickListener
{
    /** The words searched; set before the page is shown. */
    public void setQuery(String query)
    {
        // The query is kept in title, which load reads, so setQuery must run before the first
        // load.
        title = query;
    }

    @Override
    protected BaseAdapter createAdapter()
    {
        QobuzSearchAlbumAdapter list = new QobuzSearchAlbumAdapter(getActivity(), this);
        list.setItems(items);
        // The page is both the adapter's second constructor argument and its album click listener.
        list.setAlbumClickListener(this);
        return list;
    }

    @Override
    protected void load()
    {
        QobuzActions.searchItems("albums", title, 0, this);
    }

    @Override
    public void onAlbumClick(int position)
    {
        // The tapped position goes unchanged to the inherited open.
        open(position);
    }
}
