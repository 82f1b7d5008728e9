/*
 * Remembers one row's adapter and position. On click it reports that position, with the adapter's
 * current items, to the adapter's clickListener.
 */
package com.galsaza.iheart;

import android.view.View;

final class RadioDetailsClickListener implements View.OnClickListener
{
    final RadioDetailsAdapter adapter;
    final int position;

    RadioDetailsClickListener(RadioDetailsAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        adapter.clickListener.onItemClick(position, adapter.items);
    }
}
