/*
 * Forwards a more-button click to the owning TrackAdapter's trackClickCallback, read at click
 * time, with the bind-time position and the adapter's current track list. A null callback means
 * the click is ignored.
 */
package com.galsaza.rhapsody.adapter;

import android.view.View;

final class TrackClickListener implements View.OnClickListener {
    final int position;
    final TrackAdapter owner;
    
    TrackClickListener(final TrackAdapter owner, final int position) {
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
