/*
 * When the more button of a search row is clicked, passes the bound item to the adapter's
 * moreListener, reading that field at click time. If moreListener is null, the click is ignored.
 */
package com.galsaza.vtuner;

import android.view.View;

import com.galsaza.model.vtuner.VTunerItem;

final class VTunerSearchMoreClickListener implements View.OnClickListener
{
    final VTunerSearchAdapter owner;
    final int position;
    final VTunerItem item;

    VTunerSearchMoreClickListener(VTunerSearchAdapter owner, int position, VTunerItem item)
    {
        super();
        this.owner = owner;
        this.position = position;
        this.item = item;
    }
    
    public final void onClick(View view)
    {
        if (this.owner.moreListener != null)
        {
            this.owner.moreListener.onMoreClick(this.item);
        }
    }
}
