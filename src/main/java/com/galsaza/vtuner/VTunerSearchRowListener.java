/*
 * Callback that receives the item of a clicked search result row.
 */
package com.galsaza.vtuner;

import com.galsaza.model.vtuner.VTunerItem;

public interface VTunerSearchRowListener
{
    void onRowClick(VTunerItem item);
}
