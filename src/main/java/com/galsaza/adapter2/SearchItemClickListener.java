/*
 * Forwards a tap on a SongSearchAdapter row to the adapter's ItemSelectListener, passing the row
 * position captured when the row was bound.
 */
package com.galsaza.adapter2;

import android.view.View;

final class SearchItemClickListener implements View.OnClickListener {
    final SongSearchAdapter adapter;
    final int position;

    SearchItemClickListener(SongSearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        // The listener is read when the tap happens, and the tap is ignored if none is set.
        if (adapter.itemClickListener != null) adapter.itemClickListener.onItemSelected(position);
    }
}
