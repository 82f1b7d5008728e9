/*
 * Captures the cell's item when built and reads presetListener only at click time, so the item
 * passed is always the one bound with the button; with no listener the click does nothing.
 */
package com.galsaza.action.douban;

import android.view.View;

/**
 * A channel cell's preset button clicked: hands its channel to the cell adapter's preset listener.
 */
final class PresetClickHandler implements View.OnClickListener {
    final DoubanDetailAdapter adapter;
    final org.teleal.cling.support.c.a.a.d.a_2 item;

    PresetClickHandler(DoubanDetailAdapter adapter, org.teleal.cling.support.c.a.a.d.a_2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.presetListener != null) {
            adapter.presetListener.onPreset(item);
        }
    }
}
