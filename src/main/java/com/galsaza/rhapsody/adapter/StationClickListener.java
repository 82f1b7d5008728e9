/*
 * Forwards a more-button click to the owning adapter's callback, passing the position captured at
 * bind time and the adapter's current list. If no callback is set, the click is ignored.
 */
package com.galsaza.rhapsody.adapter;

import android.view.View;

final class StationClickListener implements View.OnClickListener {
    final int position;
    final StationAdapter owner;
    
    StationClickListener(StationAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    } // end constructor
    
    @Override
    public final void onClick(View v) {
        if (owner.clickCallback != null) {
            owner.clickCallback.onStationClick(this.position, owner.stations);
        } // end if
    } // end onClick
}
