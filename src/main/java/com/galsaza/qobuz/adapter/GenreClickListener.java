/*
 * Forwards a click on one genre row to the adapter's listener with the row's position. The
 * listener is read at click time, and nothing happens when none is set.
 */
package com.galsaza.qobuz.adapter;

import android.view.View;

final class GenreClickListener implements View.OnClickListener
{
    final GenreListAdapter adapter;
    final int              position;

    GenreClickListener(GenreListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        if (this.adapter.listener != null)
        {
            this.adapter.listener.select(this.position);
        }
    }
}
