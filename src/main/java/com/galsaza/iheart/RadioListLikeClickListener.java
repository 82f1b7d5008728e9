/*
 * Bound to one row position. When the like icon is clicked, it passes that position and the
 * adapter's items to moreListener, if one is set.
 */
package com.galsaza.iheart;

import android.view.View;

final class RadioListLikeClickListener implements View.OnClickListener
{
    final RadioListAdapter adapter;
    final int position;

    RadioListLikeClickListener(RadioListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (adapter.moreListener != null)
            adapter.moreListener.onMoreClick(position, adapter.items);
    }
}
