/*
 * Lists every artist a Qobuz search returned. setQuery stores the search words in the inherited
 * title, and load asks QobuzActions for the "artists" results from offset 0, with this page as the
 * receiver. createAdapter binds the inherited items list to an artist adapter, with this page as
 * the click listener. A tap on an artist row comes back through onArtistClick and goes to open, so
 * a row tap and any other open call lead to the same artist page.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import android.widget.BaseAdapter;

import com.galsaza.action.qobuz.QobuzActions;
import com.galsaza.qobuz.adapter.QobuzSearchArtistAdapter;
import com.galsaza.qobuz.adapter.OnArtistClickListener;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzListFragment;
import com.galsaza.model.qobuz.search.ArtistInfo;
import com.galsaza.view.pagesmsccontent.qobuz.artist.ArtistDetailFragment;

/**
 * All the artists that a Qobuz search found, opened from the search's "see all" row.
 */
public final class SeeAllArtistsFragment extends QobuzListFragment implements OnArtistClickListener
{
    /** The words searched; set before the page is shown. */
    public void setQuery(String query)
    {
        title = query;
    }

    @Override
    protected BaseAdapter createAdapter()
    {
        QobuzSearchArtistAdapter list = new QobuzSearchArtistAdapter(getActivity(), this);
        list.setItems(items);
        list.setArtistClickListener(this);
        return list;
    }

    @Override
    protected void load()
    {
        QobuzActions.searchItems("artists", title, 0, this);
    }

    @Override
    public void onArtistClick(int position)
    {
        open(position);
    }

    /** An artist opens the artist's page. */
    @Override
    protected void open(int position)
    {
        ArtistDetailFragment page = new ArtistDetailFragment();
        // The cast expects every entry of items to be an ArtistInfo, as the artists search fills
        // them; position must lie within items.
        page.setArtist(ArtistInfo.convert((ArtistInfo) items.get(position)));
        pushFragment(getActivity(), page);
    }
}
