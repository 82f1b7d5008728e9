/*
 * Fixes one cover to its position at construction. The listener is read only at click time, so a
 * listener set after binding still gets the click; with no listener the click is dropped.
 */
package com.galsaza.action.douban;

import android.view.View;

/**
 * A channel cell's cover clicked: tells the cell adapter's click listener its position.
 */
final class CoverClickHandler implements View.OnClickListener {
    final DoubanDetailAdapter adapter;
    final int position;

    CoverClickHandler(DoubanDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(position);
        }
    }
}
