/*
 * Turns list scroll callbacks into three hooks. Each scroll reports the first visible position and
 * each state change reports the new state. When scrolling reaches idle, every position that was
 * visible at the last scroll is passed to onScrollItem in order.
 */
package com.galsaza.adapter;

import android.widget.AbsListView;

public abstract class ListScrollListener implements AbsListView.OnScrollListener
{
    public abstract void onScrollState(int scrollState);

    public abstract void onScrollItem(AbsListView view, int position);

    public abstract void onFirstVisibleChanged(int p);

    private int firstVisibleItem = 0;

    private int visibleItemCount = 0;


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        this.firstVisibleItem = firstVisibleItem;
        // Stores the exclusive end index, not a count: a first index of 3 with 4 items visible
        // gives 7, so reaching idle visits positions 3, 4, 5 and 6.
        this.visibleItemCount = firstVisibleItem + visibleItemCount;

        onFirstVisibleChanged(firstVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        onScrollState(scrollState);

        if (SCROLL_STATE_IDLE == scrollState)
        {
            // The loop advances the stored first index up to the end, so a second idle state with
            // no scroll in between visits nothing.
            while (firstVisibleItem < visibleItemCount)
            {
                onScrollItem(view, firstVisibleItem);
                firstVisibleItem++;
            }
        }
    }

}
