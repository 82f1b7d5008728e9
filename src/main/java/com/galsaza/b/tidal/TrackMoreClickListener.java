/*
 * Handles a track row's more button: keeps the bound position and, on click, passes it with the
 * adapter's current tracks to moreListener, doing nothing if that is null.
 */
package com.galsaza.b.tidal;

import android.view.View;

final class TrackMoreClickListener
    implements android.view.View.OnClickListener
{
    final TrackListAdapter2 adapter;
    final int position;

    TrackMoreClickListener(TrackListAdapter2 adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (this.adapter.moreListener != null)
            this.adapter.moreListener.onMoreClick(this.position, this.adapter.tracks);
    }
}
