/*
 * Callback that receives the item of a clicked vTuner list row.
 */
package com.galsaza.vtuner;

import com.galsaza.model.vtuner.VTunerItem;

public interface VTunerRowListener
{
    void onRowClick(VTunerItem item);
}
