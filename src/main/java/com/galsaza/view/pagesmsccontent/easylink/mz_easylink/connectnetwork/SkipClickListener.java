/*
 * Leaves the automatic Wi-Fi setup for the manual page.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;

/**
 * Skip on the device-config page: stops sending the Wi-Fi settings and goes to the manual way,
 * joining the device's own network in the phone's settings.
 */
final class SkipClickListener implements View.OnClickListener {
    final ConfigWifiFragment fragment;

    SkipClickListener(ConfigWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Outside the setup activity there is no page to show, so the tap is ignored and SmartLink
        // keeps running.
        if (!(fragment.getActivity() instanceof LinkDeviceAddActivity)) {
            return;
        }
        // finished is set before stopping, so the timeout handler and timeout runnable, which both
        // check it, stay quiet after the switch.
        fragment.finished = true;
        fragment.stopSmartLink();
        fragment.hideKeyboard();
        ((LinkDeviceAddActivity) fragment.getActivity()).showPage(LinkPage.LINK_DEVICES_SETTING);
    }
}
