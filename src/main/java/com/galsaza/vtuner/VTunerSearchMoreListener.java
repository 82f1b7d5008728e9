/*
 * Callback for the more button on a vTuner search result row.
 */
package com.galsaza.vtuner;

import com.galsaza.model.vtuner.VTunerItem;

public interface VTunerSearchMoreListener
{
    public void onMoreClick(VTunerItem paramVTunerItem);
}
