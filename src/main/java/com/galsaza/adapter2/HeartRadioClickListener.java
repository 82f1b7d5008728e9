/*
 * Forwards a tap on a HeartRadioAdapter row to the adapter's item select listener, passing the row
 * position captured at binding and the adapter's current item list.
 */
package com.galsaza.adapter2;

import android.view.View;

final class HeartRadioClickListener implements View.OnClickListener {
    final HeartRadioAdapter adapter;
    final int position;

    HeartRadioClickListener(HeartRadioAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read when the tap happens, so one set after binding still receives it;
        // if none is set, the tap is ignored.
        if (adapter.itemClickListener != null)
            adapter.itemClickListener.onItemSelected(position, adapter.getItems());
    }
}
