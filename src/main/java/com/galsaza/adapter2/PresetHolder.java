/*
 * Caches the icon, title, description and preset button of a StationPresetAdapter row for reuse
 * when the row is recycled.
 */
package com.galsaza.adapter2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class PresetHolder
{

    public TextView titleText = null;
    public TextView descriptionText = null;
    public Button presetButton = null;
    public ImageView iconImage = null;
}
