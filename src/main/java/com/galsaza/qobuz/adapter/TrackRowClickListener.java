/*
 * Captures the adapter, the row position and whether the tap was on the options button when the
 * row is bound. A click then picks the matching listener from the adapter.
 */
package com.galsaza.qobuz.adapter;

import android.view.View;

/**
 * A tap on a row of a Qobuz track list (or on its options button), handed to the list's listener
 * with the row's position.
 */
final class TrackRowClickListener implements View.OnClickListener
{
    final TrackListAdapter adapter;
    final int position;
    final boolean more;

    TrackRowClickListener(TrackListAdapter adapter, int position, boolean more)
    {
        this.adapter = adapter;
        this.position = position;
        this.more = more;
    }

    @Override
    public void onClick(View view)
    {
        // Listeners are read at click time. If the matching one is null the tap does nothing; it
        // never falls back to the other listener.
        if (more && adapter.moreListener != null)
        {
            adapter.moreListener.onMoreClick(position);
        } else if (!more && adapter.trackListener != null)
        {
            adapter.trackListener.onTrackClick(position);
        }
    }
}
