/*
 * Cancel button listener on ConfigWifiFragment; the order of its steps is what lets the page's
 * other tasks stop.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.view.View;

/**
 * Cancel on the device-config page: stops sending the Wi-Fi settings and leaves the setup.
 */
final class CancelClickListener implements View.OnClickListener {
    final ConfigWifiFragment fragment;

    CancelClickListener(ConfigWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() == null) {
            return;
        }
        // finished is set before stopping, so DeviceSearchTask and DeviceOnlineRunnable see it and
        // stop rather than moving the flow on.
        fragment.finished = true;
        fragment.stopSmartLink();
        fragment.hideKeyboard();
        fragment.getActivity().finish();
    }
}
