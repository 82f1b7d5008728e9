/*
 * Caches the views of one search result row together with the adapter that built it.
 */
package com.galsaza.vtuner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class VTunerSearchHolder
{
    ImageView cover;
    TextView title;
    ImageView moreButton;
    View row;
    final VTunerSearchAdapter owner;
    
    VTunerSearchHolder(VTunerSearchAdapter owner)
    {
        super();
        this.owner = owner;
    }
}
