/*
 * Holds the about page and the uuid of the speaker taken when the restore was sent; both paths
 * call the parent HttpCallback first. On success it asks the device manager, when one exists, to
 * refresh that uuid, then closes the page with its slide. On failure it clears the loading
 * indicator and leaves the page open.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;

/**
 * Answer to restoring the speaker's factory settings: on success the about page closes and the
 * speaker (by its uuid) is asked again, so the device list learns that it restarts; on a failure
 * only the loading indicator goes.
 */
final class RestoreFactoryCallback extends HttpCallback {
    final AboutDeviceActivity activity;
    /**
     * Taken when the request is sent, so the refresh targets the restored speaker even if the
     * current one changes meanwhile.
     */
    final String uuid;

    RestoreFactoryCallback(AboutDeviceActivity activity, String uuid) {
        this.activity = activity;
        this.uuid = uuid;
    }

    @Override
    public final void onSuccess(String content) {
        super.onSuccess(content);
        // The static manager may be null; then the page only closes.
        if (WAApplication.deviceManager != null) {
            WAApplication.deviceManager.refresh(uuid);
        }
        AboutDeviceActivity.finishWithSlide(activity);
    }

    @Override
    public final void onFailure(Throwable error) {
        super.onFailure(error);
        WAApplication.instance.showLoading(activity, false, null);
    }
}
