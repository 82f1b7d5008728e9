/*
 * Posted from wherever the access-point list changes, so the adapter refresh runs on the thread
 * that owns the views.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

/**
 * Redraws the list of access points of the connect-to-network page on the UI thread.
 */
final class RefreshUiRunnable implements Runnable {
    final LinkConnectNetworkFragment fragment;

    RefreshUiRunnable(LinkConnectNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // A post that arrives while deviceAdapter is still null is skipped instead of failing.
        if (fragment.deviceAdapter != null) {
            fragment.deviceAdapter.notifyDataSetChanged();
        }
    }
}
