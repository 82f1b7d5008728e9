/*
 * Handles a search row's more button: keeps its bound position and, on click, passes it and the
 * adapter's current results to moreListener, if set.
 */
package com.galsaza.b.tidal;

import android.view.View;

final class SearchMoreClickListener
    implements android.view.View.OnClickListener
{
    final SearchResultAdapter adapter;
    final int position;

    SearchMoreClickListener(SearchResultAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (this.adapter.moreListener != null)
            this.adapter.moreListener.onMoreClick(this.position, this.adapter.results);
    }
}
