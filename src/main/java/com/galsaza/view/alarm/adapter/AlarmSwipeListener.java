/*
 * onOpen passes the opening row to the adapter's closeAllExcept, so that row stays open while
 * every other row is closed.
 */
package com.galsaza.view.alarm.adapter;

import com.views.view.swipelayout.SwipeLayout;

/**
 * Keeps one alarm row open at a time: a row that swipes open closes the others.
 */
final class AlarmSwipeListener implements SwipeLayout.SwipeListener {
    final AlarmSwipeAdapter adapter;

    AlarmSwipeListener(AlarmSwipeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onOpen(SwipeLayout layout) {
        adapter.closeAllExcept(layout);
    }

    @Override
    public final void onClose(SwipeLayout layout) {
        // A closed row asks nothing of the others.
    }
}
