/*
 * Closes the rows before notifyDataSetChanged, so every row is redrawn from its closed position;
 * both calls touch the list, so this runs on the UI thread.
 */
package com.galsaza.view.alarm.adapter;

/**
 * The second refresh, once the rows have settled: closes any row left swiped open (a recycled row
 * of a deleted alarm) and redraws the rows.
 */
final class DelayedRefreshRunnable implements Runnable {
    final AlarmSwipeAdapter adapter;

    DelayedRefreshRunnable(AlarmSwipeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.closeAllItems();
        adapter.notifyDataSetChanged();
    }
}
