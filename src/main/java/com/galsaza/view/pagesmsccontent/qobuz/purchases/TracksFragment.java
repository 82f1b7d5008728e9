/*
 * Supplies the "tracks" purchase type to the shared loading and lists the results with a
 * TrackListAdapter filled from the inherited items.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import android.widget.BaseAdapter;

import com.galsaza.qobuz.adapter.TrackListAdapter;

/**
 * The tracks tab of the Qobuz purchases page: the tracks the user bought.
 */
public final class TracksFragment extends PurchasesListFragment
{
    @Override
    String type()
    {
        return "tracks";
    }

    @Override
    protected BaseAdapter createAdapter()
    {
        TrackListAdapter tracks = new TrackListAdapter(getActivity());
        tracks.setTracks(items);
        return tracks;
    }
}
