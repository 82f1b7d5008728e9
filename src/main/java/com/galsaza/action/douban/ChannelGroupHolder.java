/*
 * Keeps one group row's views together. The adapter is fixed at construction; the three views
 * start null and are filled in afterwards.
 */
package com.galsaza.action.douban;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.view.ExpendGridView;

/**
 * The views of one channel group row of DoubanChannelAdapter.
 */
final class ChannelGroupHolder {
    final DoubanChannelAdapter adapter;
    TextView titleView;
    ExpendGridView gridView;
    LinearLayout contentLayout;

    ChannelGroupHolder(DoubanChannelAdapter adapter) {
        this.adapter = adapter;
    }
}
