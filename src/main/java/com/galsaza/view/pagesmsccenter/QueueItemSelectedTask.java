/*
 * Only redraws the rows so the new current entry is marked; unlike the index change task, it does
 * not scroll.
 */
package com.galsaza.view.pagesmsccenter;

/**
 * After an entry of the queue was picked: the list marks the entry that plays now.
 */
final class QueueItemSelectedTask implements Runnable {
    final CurrPlayListActivity activity;

    QueueItemSelectedTask(CurrPlayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Skipped while the adapter has not been created.
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
