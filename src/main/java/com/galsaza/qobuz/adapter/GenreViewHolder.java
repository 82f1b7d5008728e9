/*
 * Caches the root view, title and icon of one inflated genre row, so GenreListAdapter can rebind a
 * recycled row without looking its views up again.
 */
package com.galsaza.qobuz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class GenreViewHolder
{
    final GenreListAdapter adapter;
    public View            view;
    public TextView        title;
    public ImageView       icon;

    public GenreViewHolder(GenreListAdapter adapter)
    {
        this.adapter = adapter;

        this.view = null;
        this.title = null;
        this.icon = null;
    }
}
