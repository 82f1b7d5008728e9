package com.galsaza.view.pagesdevcenter.local;

import android.view.View;

import com.galsaza.OPURES.R;

/**
 * Rows of the local settings screen: the FAQ row opens its page, the feedback row the feedback
 * menu; the version row only shows the version, so a tap on it does nothing.
 */
final class SettingsRowListener implements View.OnClickListener {
    final LocalSettingActivity activity;

    SettingsRowListener(LocalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_faq) {
            LocalSettingActivity.showSettingDetail(activity);
        } else if (id == R.id.rl_feedback) {
            LocalSettingActivity.showFeedback(activity);
        } else {
            LocalSettingActivity.noAction();
        }
    }
}
