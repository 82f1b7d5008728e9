/*
 * Turns a click on the home list into a category page: it maps the clicked position to a row of
 * TidalHomeFragment.items and hands that row to openCategory.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.tidal.ArtistQuery;

final class TidalHomeItemClickListener implements AdapterView.OnItemClickListener
{
    final TidalHomeFragment fragment;

    TidalHomeItemClickListener(TidalHomeFragment paramTidalHomeFragment)
    {
        this.fragment = paramTidalHomeFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        // Positions count the list's headers first. With one header, position 1 is items[0]. A
        // click on a header, or beyond the rows, gives an out-of-range index and is ignored.
        paramInt -= this.fragment.listView.getHeaderViewsCount();
        if ((paramInt < 0) || (paramInt >= this.fragment.items.size()))
        {
            return;
        }
        ArtistQuery localArtistQuery = this.fragment.items.get(paramInt);
        TidalHomeFragment.openCategory(this.fragment, localArtistQuery);
    }
}
