/*
 * Passes a show row tap on to the adapter's click listener.
 */
package com.galsaza.iheart;

import android.view.View;

/**
 * Forwards a show row tap with position and list; does nothing without a click listener.
 */
final class SearchShowItemClickListener implements View.OnClickListener
{
    final SearchShowAdapter adapter;
    final int position;

    SearchShowItemClickListener(SearchShowAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        // The listener and the shows list are read at tap time, so ones set after the row was
        // drawn are used; the position stays as it was captured.
        if (adapter.clickListener != null)
            adapter.clickListener.onItemClick(position, adapter.shows);
    }
}
