/*
 * Looks up a text row's icon, title and size views once from the inflated row. MyMusicAdapter then
 * fills them and sets the row's background and click listener.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;

final class BarHolder
{
    public BarHolder(MyMusicAdapter adapter, View row)
    {
        this.adapter = adapter;
        this.row = row;
        icon = (ImageView) row.findViewById(R.id.vicon);
        title = (TextView) row.findViewById(R.id.vtitle);
        size = (TextView) row.findViewById(R.id.vsize);
    }

    final MyMusicAdapter adapter;

    public View row;

    public ImageView icon;

    public TextView title;

    public TextView size;
}
