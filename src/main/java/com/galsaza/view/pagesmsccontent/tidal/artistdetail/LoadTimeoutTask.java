/*
 * Runs on the list fragment's handler after a failed or unparsable tab answer. It hides the
 * loading indicator and calls completeLoading, and it leaves the adapter's items as they were.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.app.WAApplication;

/**
 * A tab's items did not come in time: the wait ends and new loads may start.
 */
final class LoadTimeoutTask implements Runnable {
    final WhatsNewFragment fragment;

    LoadTimeoutTask(WhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        fragment.completeLoading();
    }
}
