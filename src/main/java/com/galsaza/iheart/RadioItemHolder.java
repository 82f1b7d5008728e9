/*
 * Holds view references for one radio row: cover, status icon, name, count, and the description
 * and play areas.
 */
package com.galsaza.iheart;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RadioItemHolder {
   TextView countText = null;
   public ImageView coverImage;
   RelativeLayout descLayout = null;
   TextView nameText = null;
   RelativeLayout playLayout = null;
   ImageView statusIcon = null;
}
