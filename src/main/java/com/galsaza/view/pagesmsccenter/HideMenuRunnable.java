/*
 * Only calls hideMenu; the timing is set by whoever posts it, and cancelling requires passing the
 * same instance to removeCallbacks.
 */
package com.galsaza.view.pagesmsccenter;

/**
 * Hides the play screen's volume bar (posted 5 s after it was shown or last touched).
 */
final class HideMenuRunnable implements Runnable {
    final PlayControlFragment fragment;

    HideMenuRunnable(PlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.hideMenu();
    }
}
