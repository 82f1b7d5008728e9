/*
 * Re-enables the play button held by the DebouncedClickListener's row holder when its delayed post
 * runs.
 */
package com.galsaza.adapter;

final class EnableButtonRunnable implements Runnable {
    final DebouncedClickListener owner;

    EnableButtonRunnable(DebouncedClickListener listener) {
        owner = listener;
    }

    @Override
    public final void run() {
        owner.rowHolder.playButton.setEnabled(true);
    }
}
