package com.galsaza.view.pagesdevcenter;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.DeviceItem;

/**
 * Answer of a master to the new name of one of its slaves: on success the name is kept and the
 * screen goes back to the music page; on failure it is sent again (until the retries are used
 * up).
 */
final class GroupRenameCallback extends HttpCallback {
    final AliasSettingActivity activity;
    final DeviceItem master;
    final DeviceItem slave;
    final String newName;

    GroupRenameCallback(AliasSettingActivity activity, DeviceItem master, DeviceItem slave, String newName) {
        this.activity = activity;
        this.master = master;
        this.slave = slave;
        this.newName = newName;
    }

    @Override
    public final void onSuccess(String content) {
        AliasSettingActivity.saveAlias(activity, newName, slave);
        activity.runOnUiThread(new RenameDoneRunnable(activity));
    }

    @Override
    public final void onFailure(Throwable error) {
        activity.retryCount++;
        activity.renameGroupedDevice(master, slave, newName);
    }
}
