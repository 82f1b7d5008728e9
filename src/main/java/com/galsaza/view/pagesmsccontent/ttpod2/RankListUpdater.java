/*
 * Stores newly loaded charts on the entrance page. Only while the chart tab, tab mode 1, is
 * current does it also rebuild the page's shared list adapter with them.
 */
package com.galsaza.view.pagesmsccontent.ttpod2;

import com.galsaza.model.ttpod.rank.EntranceGroup;

import java.util.List;

/**
 * Keeps the loaded charts for the chart tab and shows them while that tab is selected.
 */
final class RankListUpdater implements Runnable
{
    final TabEntranceFragment fragment;
    final List<EntranceGroup> items;

    RankListUpdater( TabEntranceFragment fragment, List<EntranceGroup> items )
    {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run()
    {
        // The charts are stored whatever tab is current; the display steps below run only when the
        // static tabMode is 1.
        fragment.rankItems = items;
        if ( TabEntranceFragment.tabMode == 1 )
        {
            // As a tab switch does: the list lets go of the rows of the other tabs' kind first.
            fragment.listView.setAdapter( null );
            fragment.adapter.reset();
            fragment.adapter.setMode( 1 );
            fragment.adapter.setEntranceItems( items );
            // The adapter is attached again only after its mode and items are set, and
            // notifyDataSetChanged then redraws the rows from them.
            fragment.listView.setAdapter( fragment.adapter );
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
