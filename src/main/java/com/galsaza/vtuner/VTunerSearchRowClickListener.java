/*
 * When a search row is clicked, passes the bound item to the adapter's rowListener, reading that
 * field at click time. If rowListener is null, the click is ignored and nothing is passed on.
 */
package com.galsaza.vtuner;

import android.view.View;

import com.galsaza.model.vtuner.VTunerItem;

final class VTunerSearchRowClickListener implements View.OnClickListener
{
    final VTunerSearchAdapter owner;
    final int position;
    final VTunerItem item;
    
    VTunerSearchRowClickListener(VTunerSearchAdapter owner, int position, VTunerItem item)
    {
        super();
        this.owner = owner;
        this.position = position;
        this.item = item;
    }
    
    public final void onClick(View view)
    {
        if (this.owner.rowListener != null)
        {
            this.owner.rowListener.onRowClick(this.item);
        }
    }
}
