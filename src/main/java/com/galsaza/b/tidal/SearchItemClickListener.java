/*
 * Row click handler that keeps the position it was bound with and, on click, passes it and the
 * adapter's current results to itemListener, if one is set.
 */
package com.galsaza.b.tidal;

import android.view.View;

final class SearchItemClickListener
    implements android.view.View.OnClickListener
{
    final SearchResultAdapter adapter;
    final int position;

    SearchItemClickListener(SearchResultAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (this.adapter.itemListener != null)
            this.adapter.itemListener.onItemClick(this.position, this.adapter.results);
    }
}
