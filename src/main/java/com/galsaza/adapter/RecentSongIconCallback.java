/*
 * Notified with the row position and its check icon when that icon is tapped.
 */
package com.galsaza.adapter;

import android.widget.ImageView;

public interface RecentSongIconCallback
{
    public void onItemIconClick(int position, ImageView icon);
}
