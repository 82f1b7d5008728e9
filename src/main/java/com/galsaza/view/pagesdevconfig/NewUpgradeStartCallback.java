/*
 * Receives the reply to the StartCheck request, and both paths call the parent HttpCallback first.
 * On success it tells the status listener the speaker is ready and books the first poll after
 * POLL_MILLIS. On failure it clears the static upgrade state, then tells the listener.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.http.HttpCallback;

/**
 * The speaker's answer to starting its upgrade: when it took the request it is ready and its
 * status is followed; otherwise the start failed.
 */
final class NewUpgradeStartCallback extends HttpCallback {
    final DeviceNewUpgradeActivity activity;

    NewUpgradeStartCallback(DeviceNewUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String content) {
        super.onSuccess(content);
        activity.statusListener.onDeviceReady();
        // upgrading is already true here, so this queues the first status ask.
        activity.schedulePoll();
    }

    @Override
    public final void onFailure(Throwable error) {
        super.onFailure(error);
        // Cleared before the listener runs, so it sees no upgrade running and polling stays
        // stopped.
        DeviceNewUpgradeActivity.clearProgressState();
        activity.statusListener.onStartFailed();
    }
}
