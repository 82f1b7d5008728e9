package com.galsaza.view.pagesdevcenter;

import android.view.View;

/**
 * The rename screen's action button (in layouts that have one): like "finish", it gives the
 * speaker the picked name.
 */
final class ActionButtonClickListener implements View.OnClickListener {
    final AliasSettingActivity activity;

    ActionButtonClickListener(AliasSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.retryCount = 0;
        AliasSettingActivity.applyAlias(activity, activity.pendingAlias);
    }
}
