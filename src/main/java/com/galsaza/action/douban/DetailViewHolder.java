/*
 * Holds one cell's views. No field is final, and each stays null until it is set.
 */
package com.galsaza.action.douban;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one channel cell of DoubanDetailAdapter.
 */
final class DetailViewHolder {
    TextView titleView;
    ImageView beatView;
    TextView numView;
    ImageView coverView;
    Button presetButton;
}
