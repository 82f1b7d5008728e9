/*
 * Opens the group dialog for a device row and blocks repeat taps by disabling the row's play
 * button for 500 ms. After that delay, EnableButtonRunnable, posted on SortViewAdapter's
 * uiHandler, turns the button back on.
 */
package com.galsaza.adapter;

import android.view.View;

import com.galsaza.model.DeviceItem;

final class DebouncedClickListener implements View.OnClickListener {
    final SortViewAdapter outer;
    final int position;
    final DeviceViewHolder rowHolder;
    final DeviceItem deviceEntry;

    DebouncedClickListener(SortViewAdapter adapter, DeviceViewHolder viewHolder, DeviceItem deviceItem, int rowPosition) {
        outer = adapter;
        rowHolder = viewHolder;
        deviceEntry = deviceItem;
        position = rowPosition;
    }

    @Override
    public final void onClick(final View v) {
        // The holder's button is disabled, not the clicked view v, and the later re-enable targets
        // the same holder.
        rowHolder.playButton.setEnabled(false);
        SortViewAdapter.uiHandler.postDelayed(new EnableButtonRunnable(this), 500L);
        SortViewAdapter.showGroupDialog(outer, deviceEntry);
    }
}
