/*
 * Passes a tap on a show row's more button on to the adapter's more listener.
 */
package com.galsaza.iheart;

import android.view.View;

/**
 * Forwards a tap on a show's more button; does nothing without a more listener.
 */
final class SearchShowMoreClickListener implements View.OnClickListener
{
    final SearchShowAdapter adapter;
    final int position;

    SearchShowMoreClickListener(SearchShowAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        // The listener and the shows list are read at tap time, so ones set after the row was
        // drawn are used; the position stays as it was captured.
        if (adapter.moreListener != null)
            adapter.moreListener.onMoreClick(position, adapter.shows);
    }
}
