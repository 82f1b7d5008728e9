/*
 * Caches a recent-song row's name, singer and check-icon views so RecentSongAdapter can rebind
 * recycled rows.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 最近播放的数据容器
 */
final class RecentSongHolder
{


    RecentSongHolder(RecentSongAdapter adapter)
    {
        this.adapter = adapter;
    }

    final RecentSongAdapter adapter;

    public TextView songName;

    public TextView singer;

    public ImageView checkedIcon;
}
