package com.galsaza.view.pagesdevcenter.local;

import android.view.View;

/**
 * Back button of the local settings screen: closes it.
 */
final class SettingsBackListener implements View.OnClickListener {
    final LocalSettingActivity activity;

    SettingsBackListener(LocalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
