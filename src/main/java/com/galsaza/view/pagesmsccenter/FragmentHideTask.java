/*
 * Holds only the activity; whenever the handler runs it, the play queue screen is finished without
 * further checks.
 */
package com.galsaza.view.pagesmsccenter;

/**
 * The play screen was hidden: the play queue opened from it closes too.
 */
final class FragmentHideTask implements Runnable {
    final CurrPlayListActivity activity;

    FragmentHideTask(CurrPlayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
