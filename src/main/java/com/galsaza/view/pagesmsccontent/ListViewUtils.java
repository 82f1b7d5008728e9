/*
 * Both methods forward unchanged to ListItemViews.findChildView and differ only in name, so any
 * change to the lookup belongs there.
 */
package com.galsaza.view.pagesmsccontent;

import android.widget.AbsListView;
import android.widget.ImageView;

/**
 * ListItemViews under the name some scroll listeners use.
 */
public final class ListViewUtils
{
    private ListViewUtils()
    {
    }

    public static ImageView findImageView(AbsListView list, int position, int viewId)
    {
        return ListItemViews.findChildView(list, position, viewId);
    }

    public static ImageView findChildView(AbsListView list, int position, int viewId)
    {
        return ListItemViews.findChildView(list, position, viewId);
    }
}
