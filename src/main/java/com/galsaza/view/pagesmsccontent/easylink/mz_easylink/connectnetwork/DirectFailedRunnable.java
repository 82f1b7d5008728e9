/*
 * Switches the host LinkDeviceAddActivity to the direct-connect failure page; the fragment held by
 * the given ConnectApCallback must still be attached to that activity when this runs.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;

/**
 * Shows the direct-connect failure page.
 */
final class DirectFailedRunnable implements Runnable {
    final ConnectApCallback callback;

    DirectFailedRunnable(ConnectApCallback apCallback) {
        this.callback = apCallback;
    }

    @Override
    public final void run() {
        ((LinkDeviceAddActivity)this.callback.fragment.getActivity()).showPage(LinkPage.LINK_DIRECT_FAILED);
    }
}
