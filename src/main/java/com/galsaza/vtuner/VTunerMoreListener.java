/*
 * Callback for the more button on a vTuner list row.
 */
package com.galsaza.vtuner;

import com.galsaza.model.vtuner.VTunerItem;

public interface VTunerMoreListener
{
    void onMoreClick(VTunerItem item);
}
