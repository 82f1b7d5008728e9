/*
 * Restarts AP config polling for the current device's UUID, reusing the AP and password held by
 * the ConnectApCallback that created this runnable.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import com.galsaza.app.WAApplication;

/**
 * Config AP retry task.
 */
final class ConfigRetryRunnable implements Runnable {
    final ConnectApCallback callback;

    ConfigRetryRunnable(ConnectApCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        LinkConnectNetworkFragment.startApConfigPolling(callback.fragment, WAApplication.instance.deviceInfo.uuid, this.callback.apInfo, this.callback.password);
    }
}
