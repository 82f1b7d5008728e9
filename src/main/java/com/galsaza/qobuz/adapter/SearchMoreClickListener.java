/*
 * Sends a tap on a track row's more button to the adapter's more listener with that row's
 * position. It does nothing when no listener is set.
 */
package com.galsaza.qobuz.adapter;

import android.view.View;

final class SearchMoreClickListener implements View.OnClickListener
{
    final SearchResultAdapter adapter;
    final int                 position;

    SearchMoreClickListener(SearchResultAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        if (this.adapter.moreListener != null)
        {
            this.adapter.moreListener.select(this.position);
        }
    }
}
