/*
 * Caches the views of one RadioDetailsAdapter2 row, so rebinding skips findViewById.
 */
package com.galsaza.iheart;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RadioDetailsHolder2 {
   public ImageView likeButton;
   RelativeLayout descLayout = null;
   ImageView iconView;
   TextView titleText;
}
