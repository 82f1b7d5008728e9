/*
 * Callback for the reconnect to the device's own network; failure and timeout go to the same
 * fragment handler, while success cancels the pending hide-loading task and fetches the device
 * status through a DeviceInfoListener.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import com.galsaza.action.DevicePropertyApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.ConfigCallbackListener;

/**
 * Result of switching the phone back to the device's own network: once there, the device's
 * access points are asked for again; a failure or timeout ends on the failure page.
 */
final class StatusListener implements ConfigCallbackListener {
    final LinkConnectNetworkFragment fragment;

    StatusListener(LinkConnectNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailed() {
        LinkConnectNetworkFragment.onConfigFailed(fragment);
    }

    @Override
    public final void onConnected(DeviceItem device) {
        if (fragment.getActivity() == null) {
            return;
        }
        // The loading dialog must stay up while the status request runs, so the scheduled hide is
        // removed; this only works with the same hideLoadingTask instance that was posted.
        fragment.uiHandler.removeCallbacks(fragment.hideLoadingTask);
        // Queries WAApplication.instance.deviceInfo, not the device passed to this callback.
        DevicePropertyApi.getStatus(WAApplication.instance.deviceInfo, new DeviceInfoListener(fragment));
    }

    @Override
    public final void onTimeout() {
        LinkConnectNetworkFragment.onConfigFailed(fragment);
    }
}
