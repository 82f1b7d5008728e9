package com.galsaza.view.pagesdevconfig;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;
import com.galsaza.model.ApInfo;

/**
 * The speaker's answer to joining a network: on success the phone follows it there a few seconds
 * later (time for the speaker to join); on a failure the loading indicator goes and the user is
 * told.
 */
final class ApJoinCallback extends HttpCallback {
    final DeviceConnectAPActivity activity;
    final ApInfo apItem;

    ApJoinCallback(DeviceConnectAPActivity activity, ApInfo apItem) {
        this.activity = activity;
        this.apItem = apItem;
    }

    @Override
    public final void onSuccess(String content) {
        super.onSuccess(content);
        activity.handler.postDelayed(new ConnectApRunnable(activity, apItem), DeviceConnectAPActivity.JOIN_WAIT_MILLIS);
    }

    @Override
    public final void onFailure(Throwable error) {
        super.onFailure(error);
        WAApplication.instance.showLoading(activity, false, null);
        WAApplication.instance.showMessage(activity, activity.getString(R.string.connection_failed));
    }
}
