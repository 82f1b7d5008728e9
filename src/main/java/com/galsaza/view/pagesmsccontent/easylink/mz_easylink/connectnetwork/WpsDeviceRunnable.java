/*
 * Carries the ip and uuid reported in WPS mode into a Runnable, so the hand-off to the fragment
 * runs on the thread it is posted to.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

/**
 * In WPS mode, a device reported the address it got: waits for it on the network.
 */
final class WpsDeviceRunnable implements Runnable {
    final ConfigWifiFragment fragment;
    final String ip;
    final String uuid;

    WpsDeviceRunnable(ConfigWifiFragment fragment, String ip, String uuid) {
        this.fragment = fragment;
        this.ip = ip;
        this.uuid = uuid;
    }

    @Override
    public final void run() {
        // The wait dialog needs an activity, so it is skipped when the page is detached, but the
        // address is still passed on.
        if (fragment.getActivity() != null) {
            WAApplication.instance.showLoading(fragment.getActivity(), true, WAApplication.instance.getString(R.string.pleasewait));
        }
        // The static handler takes uuid before ip, the reverse order of the constructor.
        ConfigWifiFragment.onDeviceIpReceived(fragment, uuid, ip);
    }
}
