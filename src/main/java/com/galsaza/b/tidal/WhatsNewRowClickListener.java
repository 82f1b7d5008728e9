/*
 * Forwards a more-button click to the adapter's OnTrackSelectedListener, passing the bound
 * position and the adapter's list as it stands at click time. If no listener is set, the click
 * does nothing.
 */
package com.galsaza.b.tidal;

import android.view.View;

final class  WhatsNewRowClickListener implements View.OnClickListener
{
    final WhatsNewListAdapter  owner;
    final int position;

    WhatsNewRowClickListener(WhatsNewListAdapter owner, int position)
    {
        super();
        this.owner = owner;
        this.position = position;
    }
    
    public final void onClick(View view)
    {
        if (this.owner.listener != null)
        {
            this.owner.listener.onTrackSelected(this.position, this.owner.items);
        }
    }
}
