/*
 * Runs when the wait for the configured device expires: unless the page has finished or left the
 * setup activity, it closes the loading dialog, shows the offline message, hides the keyboard and
 * shows the retry page.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;

/**
 * The device took the Wi-Fi settings but never showed up on the network: says so and moves to the
 * retry page.
 */
final class SearchTimeoutRunnable implements Runnable {
    final ConfigWifiFragment fragment;

    SearchTimeoutRunnable(ConfigWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // finished is set once the flow has moved on, e.g. by Skip, so a late timeout can't pull
        // the user back to retry.
        if (fragment.finished || !(fragment.getActivity() instanceof LinkDeviceAddActivity)) {
            return;
        }
        // Loading is closed first so it does not cover the message or the retry page.
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(fragment.getActivity(), WAApplication.instance.getString(R.string.ezlink_config_wifi_offline));
        fragment.hideKeyboard();
        ((LinkDeviceAddActivity) fragment.getActivity()).showPage(LinkPage.LINK_RETRY);
    }
}
