/*
 * Caches the child views of a HeartRadioAdapter row, so rebinding a recycled row skips the
 * findViewById lookups.
 */
package com.galsaza.adapter2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ClassName: HeartRadioHolder <br/>
 */
final class HeartRadioHolder {
    View rootView;
    ImageView coverImage;
    TextView titleText;
    TextView artistText;
    TextView durationText;
    Button moreButton;
}
