/*
 * Forwards a more-button click to the owning TrackListAdapter's trackClickCallback, passing the
 * position captured when the row was bound and the adapter's track list at click time. Without a
 * callback, nothing happens.
 */
package com.galsaza.rhapsody.adapter;

import android.view.View;

final class TrackListClickListener implements View.OnClickListener {
    final int position;
    final TrackListAdapter owner;
    
    TrackListClickListener(final TrackListAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    } // end constructor
    
    @Override
    public final void onClick(View v) {
        if (owner.trackClickCallback != null) {
            owner.trackClickCallback.onTrackClick(this.position, this.owner.tracks);
        } // end if
    } // end onClick
}
