/*
 * Sends a click on a search result row to the adapter's item listener, along with that row's
 * position. The listener is read at click time, and a null one makes the click do nothing.
 */
package com.galsaza.qobuz.adapter;

import android.view.View;

final class SearchItemClickListener implements View.OnClickListener
{
    final SearchResultAdapter adapter;
    final int                 position;

    SearchItemClickListener(SearchResultAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        if (this.adapter.itemListener != null)
        {
            this.adapter.itemListener.select(this.position);
        }
    }
}
