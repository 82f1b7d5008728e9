package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.app.WAApplication;

/**
 * Hides the shared loading dialog of the network page; posted to its UI handler so that it can be
 * cancelled with removeCallbacks.
 */
final class HideLoadingRunnable implements Runnable {
    final ConnectNetworkFragment fragment;

    HideLoadingRunnable(ConnectNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
    }
}
