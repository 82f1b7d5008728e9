package com.galsaza.view.pagesdevcenter;

import android.view.View;

/**
 * "Finish" (and the action button, in layouts that have one) on the rename screen: gives the
 * speaker the picked name (or leaves when none was picked).
 */
final class FinishClickListener implements View.OnClickListener {
    final AliasSettingActivity activity;

    FinishClickListener(AliasSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.retryCount = 0;
        AliasSettingActivity.applyAlias(activity, activity.pendingAlias);
    }
}
