/*
 * Row delete button that forwards the row's position and track to the adapter's current delete
 * listener.
 */
package com.galsaza.adapter.download;

import android.view.View;

/**
 * The delete button of a row of a DownloadAdapter: hands the row's track to the delete listener.
 */
final class RowDeleteListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final int position;

    RowDeleteListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.deleteListener != null) {
            // The track is read from adapter.data at tap time, not at bind time, so it comes from
            // whatever list setData last installed.
            adapter.deleteListener.onDelete(position, adapter.data.get(position));
        }
    }
}
