package com.galsaza.view.pagesdevcenter;

import com.galsaza.OPURES.R;
import com.galsaza.action.StringResultListener;
import com.galsaza.app.WAApplication;

/**
 * The speaker's answer on the sleep timer screen. For the read (picked = -1) the answer is the
 * seconds left and its row is marked; for a set, the picked row is marked once the speaker took
 * it, or a message says it failed.
 */
final class ShutdownTimeListener implements StringResultListener {
    final ShutdownDeviceActivity activity;
    final int picked;

    ShutdownTimeListener(ShutdownDeviceActivity activity, int picked) {
        this.activity = activity;
        this.picked = picked;
    }

    @Override
    public final void onSuccess(String content) {
        WAApplication.instance.showLoading(activity, false, null);
        if (picked >= 0) {
            activity.adapter.setSelectedPosition(picked);
            activity.adapter.notifyDataSetChanged();
            return;
        }
        int seconds = 0;
        try {
            seconds = Integer.parseInt(content == null ? "0" : content.trim());
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        activity.showRemaining(seconds);
    }

    @Override
    public final void onFailure(Throwable error) {
        WAApplication.instance.showLoading(activity, false, null);
        if (picked >= 0) {
            WAApplication.instance.showMessage(activity, activity.getString(R.string.dev_offline_hint));
        }
    }
}
