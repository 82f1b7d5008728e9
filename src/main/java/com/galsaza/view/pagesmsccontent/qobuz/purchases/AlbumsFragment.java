/*
 * Supplies the "albums" purchase type to the shared loading in PurchasesListFragment and lists
 * what was loaded with an AlbumListAdapter built on the inherited items.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import android.widget.BaseAdapter;

import com.galsaza.qobuz.adapter.AlbumListAdapter;

/**
 * The albums tab of the Qobuz purchases page: the albums the user bought, each opening its page.
 */
public final class AlbumsFragment extends PurchasesListFragment
{
    @Override
    String type()
    {
        return "albums";
    }

    @Override
    protected BaseAdapter createAdapter()
    {
        AlbumListAdapter albums = new AlbumListAdapter(getActivity());
        albums.setItems(items);
        return albums;
    }
}
