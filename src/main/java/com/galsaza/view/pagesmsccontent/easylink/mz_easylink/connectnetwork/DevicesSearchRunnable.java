/*
 * Re-posting step of the device search: while the fragment is attached it redraws the found
 * speakers, sends a new search, then has the fragment schedule the next round.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

/**
 * One round of the device search page: shows the speakers found, asks the network again and
 * comes back in 2 s.
 */
final class DevicesSearchRunnable implements Runnable {
    final DevicesSearchFragment fragment;

    DevicesSearchRunnable(DevicesSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A detached fragment ends the loop, because the next round is only scheduled at the end
        // of this method.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.refreshDevices();
        ConfigWifiFragment.sendSearch();
        fragment.scheduleSearch();
    }
}
