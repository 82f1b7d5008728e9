/*
 * Ends a tab load without touching the list: it hides the loading indicator and calls
 * completeLoading, and the adapter is left as it is.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.app.WAApplication;

/**
 * A tab holds all its items: the wait ends.
 */
final class LoadFinishedTask implements Runnable {
    final WhatsNewFragment fragment;

    LoadFinishedTask(WhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        // Unlike ItemsLoadedTask, this task does not clear the handler's pending messages.
        fragment.completeLoading();
    }
}
