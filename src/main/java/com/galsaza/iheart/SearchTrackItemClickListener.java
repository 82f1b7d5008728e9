/*
 * Fixed to one row position. On a row click it passes the position and the adapter's track list to
 * clickListener, if one is set.
 */
package com.galsaza.iheart;

import android.view.View;

final class SearchTrackItemClickListener implements View.OnClickListener
{
    final SearchTrackAdapter adapter;
    final int position;

    SearchTrackItemClickListener(SearchTrackAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (adapter.clickListener != null)
            adapter.clickListener.onItemClick(position, adapter.tracks);
    }
}
