/*
 * Stores newly loaded singer lists on the entrance page. Only while the singer tab, tab mode 2, is
 * current does it also rebuild the page's shared list adapter with them.
 */
package com.galsaza.view.pagesmsccontent.ttpod2;

import com.galsaza.model.ttpod.artist.ArtistItem;

import java.util.List;

/**
 * Keeps the loaded singer lists for the singer tab and shows them while that tab is selected.
 */
final class ArtistListUpdater implements Runnable
{
    final TabEntranceFragment fragment;
    final List<ArtistItem> items;

    ArtistListUpdater( TabEntranceFragment fragment, List<ArtistItem> items )
    {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run()
    {
        // The lists are stored whatever tab is current; the display steps below run only when the
        // static tabMode is 2.
        fragment.artistItems = items;
        if ( TabEntranceFragment.tabMode == 2 )
        {
            // As a tab switch does: the list lets go of the rows of the other tabs' kind first.
            fragment.listView.setAdapter( null );
            fragment.adapter.reset();
            fragment.adapter.setMode( 2 );
            fragment.adapter.setSingerItems( items );
            // The adapter is attached again only after its mode and items are set, and
            // notifyDataSetChanged then redraws the rows from them.
            fragment.listView.setAdapter( fragment.adapter );
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
