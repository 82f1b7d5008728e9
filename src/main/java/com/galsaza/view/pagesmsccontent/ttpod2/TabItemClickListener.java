/*
 * Routes a row click by the static tabMode. On the chart tab it opens a TtpodFragment for that
 * chart, and on the singer tab a SingerListFragment; in any other mode, or for a position past the
 * adapter's items, the click does nothing.
 */
package com.galsaza.view.pagesmsccontent.ttpod2;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.OPURES.R;
import com.galsaza.model.ttpod.artist.ArtistItem;
import com.galsaza.model.ttpod.rank.EntranceGroup;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.singer.SingerListFragment;
import com.galsaza.view.pagesmsccontent.ttpod.TtpodFragment;

/**
 * A row of the entrance page: a chart opens its songs, a singer list its singers (a genre row's
 * channels open through their own grid).
 */
final class TabItemClickListener implements AdapterView.OnItemClickListener
{
    final TabEntranceFragment fragment;

    TabItemClickListener( TabEntranceFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick( AdapterView<?> parent, View view, int position, long id )
    {
        // The size check keeps get from being called with a position past the adapter's list,
        // which would throw.
        if ( TabEntranceFragment.tabMode == 1 && position < fragment.adapter.getEntranceItems().size() )
        {
            // The chart is read from the adapter's current items, so the click always matches the
            // rows shown now.
            EntranceGroup chart = fragment.adapter.getEntranceItems().get( position );
            TtpodFragment page = new TtpodFragment();
            page.setChannelId( chart.id );
            page.setTitle( chart.title );
            // setCategory receives the chart's coverUrl.
            page.setCategory( chart.coverUrl );
            // The new page goes into the vfrag container of the entrance page's activity.
            FragmentNavigator.openFragment( fragment.getActivity(), R.id.vfrag, page, true );
        } else if ( TabEntranceFragment.tabMode == 2 && position < fragment.adapter.getSingerItems().size() )
        {
            // For example, with tabMode 2 and three singer lists, position 1 opens the second
            // ArtistItem and position 3 is ignored.
            ArtistItem list = fragment.adapter.getSingerItems().get( position );
            SingerListFragment page = new SingerListFragment();
            page.setSinger( list );
            FragmentNavigator.openFragment( fragment.getActivity(), R.id.vfrag, page, true );
        }
    }
}
