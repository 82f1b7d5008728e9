package com.galsaza.view.pagesdevcenter;

import android.view.View;

import com.galsaza.app.ActivityHelper;

/**
 * Back on the rename screen: leaves without renaming.
 */
final class CancelClickListener implements View.OnClickListener {
    final AliasSettingActivity activity;

    CancelClickListener(AliasSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityHelper.getInstance().removeActivity(activity);
        activity.finish();
    }
}
