/*
 * Fixed to one row position. On a more-button click it passes the position and the adapter's
 * station list to moreListener, if one is set.
 */
package com.galsaza.iheart;

import android.view.View;

final class SearchStationMoreClickListener implements View.OnClickListener
{
    final SearchStationAdapter adapter;
    final int position;

    SearchStationMoreClickListener(SearchStationAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (adapter.moreListener != null)
            adapter.moreListener.onMoreClick(position, adapter.stations);
    }
}
