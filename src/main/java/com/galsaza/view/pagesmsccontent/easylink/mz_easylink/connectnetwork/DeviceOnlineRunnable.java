/*
 * Runnable that moves ConfigWifiFragment's flow to LINK_SUCCESS, guarded by the fragment's
 * finished flag.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;

/**
 * The configured device is online on the network: the setup ends on the success page.
 */
final class DeviceOnlineRunnable implements Runnable {
    final ConfigWifiFragment fragment;

    DeviceOnlineRunnable(ConfigWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // A finished setup, cancelled or already successful, or a detached page does nothing, so
        // the success page is shown at most once.
        if (fragment.finished || !(fragment.getActivity() instanceof LinkDeviceAddActivity)) {
            return;
        }
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        // Set before the page switch, so any later run of this or of the search task stops.
        fragment.finished = true;
        fragment.hideKeyboard();
        ((LinkDeviceAddActivity) fragment.getActivity()).showPage(LinkPage.LINK_SUCCESS);
    }
}
