/*
 * Maps an adapter position to the visible row by adding the list's header count and subtracting
 * the first visible position.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * Finds an image view in the on-screen row of a list's item, so a scroll listener can load the
 * icons of the rows in view; null when the row is off screen or has no such image.
 */
public final class ListItemViews
{
    private ListItemViews()
    {
    }

    public static ImageView findChildView(AbsListView list, int position, int viewId)
    {
        if (list == null)
        {
            return null;
        }
        int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        // With 1 header, item 5 and first visible position 3, the row is child 3; positions
        // outside the visible range make getChildAt return null.
        View row = list.getChildAt(position + headers - list.getFirstVisiblePosition());
        View view = row == null ? null : row.findViewById(viewId);
        return view instanceof ImageView ? (ImageView) view : null;
    }

    public static ImageView findItemImage(AbsListView list, int position, int viewId)
    {
        return findChildView(list, position, viewId);
    }
}
