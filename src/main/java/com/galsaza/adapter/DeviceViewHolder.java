package com.galsaza.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.views.view.images.roundimage.RoundImageView;
import com.views.view.swipelayout.SwipeLayout;

/**
 * Holds the views for one row. Fields are filled by the adapter and may be null for layouts that
 * lack them.
 */
public final class DeviceViewHolder {

    public String title;
    public RoundImageView coverImage;
    public ImageView cover;
    public TextView statusText;
    public TextView titleText;
    public TextView subtitleText;
    public ImageView expandIcon;
    public ImageView favIcon;
    public ImageView icon1;
    public ImageView icon2;
    public ImageView moreIcon;
    public ImageView arrowIcon;
    public SeekBar progressBar;
    public Button playButton;
    public RelativeLayout itemLayout;
    public View divider;
    public TextView elapsedText;
    public TextView totalText;
    public TextView durationText;
    public SwipeLayout swipeLayout;
    public RelativeLayout controlLayout;

    final SortViewAdapter parent;

    public DeviceViewHolder(SortViewAdapter adapter) {
        super();
        parent = adapter;
    }
}
