/*
 * Row tap that forwards only the row's position to the adapter's current play listener.
 */
package com.galsaza.adapter.download;

import android.view.View;

/**
 * A tap on a row of a DownloadAdapter: hands the row's position to the play listener.
 */
final class RowPlayListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final int position;

    RowPlayListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Without a play listener the tap does nothing.
        if (adapter.playListener != null) {
            adapter.playListener.onItemPlay(position);
        }
    }
}
