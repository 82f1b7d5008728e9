/*
 * A Runnable that hides the list fragment's tab row with View.GONE, so the row also gives up its
 * layout space.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

/**
 * A list with one tab or none: the tab row goes.
 */
final class HideTabsTask implements Runnable {
    final WhatsNewFragment fragment;

    HideTabsTask(WhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.tabLayout.setVisibility(android.view.View.GONE);
    }
}
