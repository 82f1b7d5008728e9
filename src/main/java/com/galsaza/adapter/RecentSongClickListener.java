/*
 * Passes a check-icon tap to the adapter's listener with the row position and icon captured at
 * bind time. The listener is read at click time, and if it is null the tap is ignored.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.ImageView;

/**
 * 最近列表的图标点击事件
 */
final class RecentSongClickListener implements View.OnClickListener
{
    final int position;
    final ImageView icon;
    final RecentSongAdapter adapter;


    RecentSongClickListener(RecentSongAdapter adapter, int position, ImageView icon)
    {
        this.adapter = adapter;
        this.position = position;
        this.icon = icon;
    }


    @Override
    public void onClick(View v)
    {
        if (adapter.listener != null)
        {
            adapter.listener.onItemIconClick(position, icon);
        }
    }
}
