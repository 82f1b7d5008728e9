/*
 * Holds the views of one inflated release card, so ReleaseListAdapter can rebind a recycled row
 * without repeated findViewById calls. The adapter fills the icon, title, subtitle and both info
 * fields, and the constructor starts every field at null.
 */
package com.galsaza.qobuz.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ReleaseViewHolder
{
    final ReleaseListAdapter adapter;
    public ImageView         icon;
    public TextView          title;
    public TextView          subtitle;
    public ImageView         badge;
    public TextView          info1;
    public TextView          info2;

    public ReleaseViewHolder(ReleaseListAdapter adapter)
    {
        this.adapter = adapter;

        this.icon = null;
        this.title = null;
        this.subtitle = null;
        this.badge = null;
        this.info1 = null;
        this.info2 = null;
    }
}
