/*
 * Holds the root layout and the two text views of a MainCategoryAdapter row; they are looked up
 * once when the row is inflated and reused while the row is recycled.
 */
package com.galsaza.adapter2;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MainCategoryHolder {

    public RelativeLayout layout = null;
    public TextView titleText = null;
    public TextView groupTitleText = null;
}
