package com.galsaza.view.pagesdevcenter;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.DeviceItem;

/**
 * Answer of a speaker to its new name: on success the name is kept and the screen goes back to
 * the music page; on failure it is sent again (until the retries are used up).
 */
final class RenameCallback extends HttpCallback {
    final AliasSettingActivity activity;
    final DeviceItem device;
    final String newName;

    RenameCallback(AliasSettingActivity activity, DeviceItem device, String newName) {
        this.activity = activity;
        this.device = device;
        this.newName = newName;
    }

    @Override
    public final void onSuccess(String content) {
        AliasSettingActivity.saveAlias(activity, newName, device);
        activity.runOnUiThread(new RenameDoneRunnable(activity));
    }

    @Override
    public final void onFailure(Throwable error) {
        activity.retryCount++;
        activity.renameDevice(device, newName);
    }
}
