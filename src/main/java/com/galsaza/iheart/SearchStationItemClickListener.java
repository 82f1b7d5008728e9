/*
 * Fixed to one row position. On a row click it passes the position and the adapter's station list
 * to clickListener, if one is set.
 */
package com.galsaza.iheart;

import android.view.View;

final class SearchStationItemClickListener implements View.OnClickListener
{
    final SearchStationAdapter adapter;
    final int position;

    SearchStationItemClickListener(SearchStationAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (adapter.clickListener != null)
            adapter.clickListener.onItemClick(position, adapter.stations);
    }
}
