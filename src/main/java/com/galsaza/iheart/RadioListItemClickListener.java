/*
 * Bound to one row position. On click it passes that position and the adapter's items to
 * clickListener, and does nothing when no listener is set.
 */
package com.galsaza.iheart;

import android.view.View;

final class RadioListItemClickListener implements View.OnClickListener
{
    final RadioListAdapter adapter;
    final int position;

    RadioListItemClickListener(RadioListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (adapter.clickListener != null)
            adapter.clickListener.onItemClick(position, adapter.items);
    }
}
