/*
 * Forwards a cover tap to the owning adapter's callback with the cell position fixed at bind time.
 * The callback is read at click time, and if none is set the tap is ignored.
 */
package com.galsaza.adapter;

import android.view.View;

/**
 * 分组点击事件
 */
final class ClassifyClickListener implements View.OnClickListener
{


    ClassifyClickListener(ClassifyAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    final ClassifyAdapter adapter;
    final int position;

    @Override
    public void onClick(View v)
    {
        if (adapter.callback != null)
        {
            adapter.callback.onItemSelected(position);
        }
    }
}
