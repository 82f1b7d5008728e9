/*
 * Forwards a tap on one speaker row to the adapter together with the row's position.
 */
package com.galsaza.adapter.speaker;

import android.view.View;

/**
 * A tap on one row of a SpeakerListAdapter.
 */
final class SpeakerRowClickListener implements View.OnClickListener
{
    final SpeakerListAdapter adapter;
    final int position;

    SpeakerRowClickListener(SpeakerListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        // The position is fixed when the row is bound.
        adapter.onRowClick(position);
    }
}
