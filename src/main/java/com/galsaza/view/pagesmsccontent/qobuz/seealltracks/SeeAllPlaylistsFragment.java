/*
 * Lists every playlist a Qobuz search returned, in the same way as the artists page. setQuery puts
 * the words in title, load asks for the "playlists" results from offset 0, and createAdapter hands
 * items to a playlist adapter. A playlist tap reaches onPlaylistClick, which calls the inherited
 * open, because this class does not override it.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import android.widget.BaseAdapter;

import com.galsaza.action.qobuz.QobuzActions;
import com.galsaza.qobuz.adapter.QobuzSearchPlaylistAdapter;
import com.galsaza.qobuz.adapter.OnPlaylistClickListener;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzListFragment;

/**
 * All the playlists that a Qobuz search found, opened from the search's "see all" row.
 */
public final class SeeAllPlaylistsFragment extends QobuzListFragment implements OnPlaylistClickListener
{
    /** The words searched; set before the page is shown. */
    public void setQuery(String query)
    {
        title = query;
    }

    @Override
    protected BaseAdapter createAdapter()
    {
        QobuzSearchPlaylistAdapter list = new QobuzSearchPlaylistAdapter(getActivity(), this);
        list.setItems(items);
        list.setPlaylistClickListener(this);
        return list;
    }

    @Override
    protected void load()
    {
        QobuzActions.searchItems("playlists", title, 0, this);
    }

    @Override
    public void onPlaylistClick(int position)
    {
        open(position);
    }
}
