/*
 * When the more button is clicked, passes the bound item to the adapter's moreListener, reading
 * that field at click time. If moreListener is null, the click is ignored, and only the item is
 * passed on.
 */
package com.galsaza.vtuner;

import android.view.View;

import com.galsaza.model.vtuner.VTunerItem;

final class VTunerMoreClickListener implements View.OnClickListener
{
    final VTunerListAdapter owner;
    final int position;
    final VTunerItem item;
    
    VTunerMoreClickListener(VTunerListAdapter owner, int position, VTunerItem item)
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
