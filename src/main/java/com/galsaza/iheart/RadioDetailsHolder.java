/*
 * Caches the child views of one radio details row, so getView can rebind it without repeated
 * lookups.
 */
package com.galsaza.iheart;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RadioDetailsHolder
{
    RelativeLayout descLayout = null;
    ImageView iconImage;
    public ImageView likeIcon;
    RelativeLayout titleLayout = null;
    TextView titleText;
    TextView descText;
}
