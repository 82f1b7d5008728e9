/*
 * Caches one radio list row's icon, like icon and two text views.
 */
package com.galsaza.iheart;

import android.widget.ImageView;
import android.widget.TextView;

public final class RadioListHolder
{
    ImageView iconImage;
    public ImageView likeIcon;
    TextView titleText;
    TextView descText;
}
