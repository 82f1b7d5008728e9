/*
 * A plain holder whose adapter reference is fixed at construction, while text and image stay null
 * until the caller fills them in.
 */
package com.galsaza.view.alarm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of RateAdapter: the weekday's name and its tick.
 */
final class RateHolder {
    final RateAdapter adapter;
    TextView text;
    ImageView image;

    RateHolder(RateAdapter adapter) {
        this.adapter = adapter;
    }
}
