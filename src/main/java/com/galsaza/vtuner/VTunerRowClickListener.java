/*
 * When any part of the row is clicked, passes the bound item to the adapter's rowListener, reading
 * that field at click time. With no listener set, the click is ignored.
 */
package com.galsaza.vtuner;

import android.view.View;

import com.galsaza.model.vtuner.VTunerItem;

final class VTunerRowClickListener implements View.OnClickListener
{
    final VTunerListAdapter owner;
    final int position;
    final VTunerItem item;

    VTunerRowClickListener(VTunerListAdapter owner, int position, VTunerItem item)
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
