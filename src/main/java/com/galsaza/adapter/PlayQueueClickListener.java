/*
 * Forwards a tap on a play-queue row to the adapter's listener with the position captured at bind
 * time. The listener is read at click time, and a null one makes the tap do nothing.
 */
package com.galsaza.adapter;

import android.view.View;

final class PlayQueueClickListener implements View.OnClickListener {
    final PlayQueueAdapter adapter;
    final int position;

    PlayQueueClickListener(PlayQueueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.position);
        }
    }
}
