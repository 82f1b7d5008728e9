/*
 * Holds the cover, title, more button and row view of one vTuner list row, together with the
 * adapter that created it.
 */
package com.galsaza.vtuner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class VTunerListHolder
{
    ImageView cover = null;
    TextView title = null;
    ImageView moreButton = null;
    View row = null;
    final VTunerListAdapter owner;

    VTunerListHolder(VTunerListAdapter owner)
    {
        super();
        this.owner = owner;
    }
}
