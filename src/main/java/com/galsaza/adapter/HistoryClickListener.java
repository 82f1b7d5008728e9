/*
 * Forwards a tap on a history icon to the adapter's listener, passing the row position captured at
 * bind time and the adapter's whole item list. The listener is read at click time, and a null
 * listener makes the tap do nothing.
 */
package com.galsaza.adapter;

import android.view.View;

final class HistoryClickListener implements View.OnClickListener {
    final HistoryAdapter adapter;
    final int position;

    HistoryClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onHistoryItemClick(this.position, this.adapter.items);
        }
    }
}
