/*
 * Fixed to one row position. On a more-button click it passes the position and the adapter's track
 * list to moreListener, if one is set.
 */
package com.galsaza.iheart;

import android.view.View;

final class SearchTrackMoreClickListener implements View.OnClickListener
{
    final SearchTrackAdapter adapter;
    final int position;

    SearchTrackMoreClickListener(SearchTrackAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (adapter.moreListener != null)
            adapter.moreListener.onMoreClick(position, adapter.tracks);
    }
}
