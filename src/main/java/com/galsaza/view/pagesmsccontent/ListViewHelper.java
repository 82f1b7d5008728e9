/*
 * Only forwards to ListItemViews.findChildView, so the row lookup and its null cases are the same.
 */
package com.galsaza.view.pagesmsccontent;

import android.widget.AbsListView;
import android.widget.ImageView;

/**
 * ListItemViews under the name the music search's scroll listener uses.
 */
public final class ListViewHelper
{
    private ListViewHelper()
    {
    }

    public static ImageView findItemView(AbsListView list, int position, int viewId)
    {
        return ListItemViews.findChildView(list, position, viewId);
    }
}
