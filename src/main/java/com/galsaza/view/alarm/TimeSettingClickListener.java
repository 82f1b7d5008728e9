/*
 * Tells the two buttons apart by comparing the clicked view with the activity's cancelButton and
 * saveText fields, and any other view it is set on does nothing. Saving goes through the static
 * syncTime, which is given the activity.
 */
package com.galsaza.view.alarm;

import android.view.View;

/**
 * The buttons of the time screen: cancel closes it, save sends the picked time to the speaker.
 */
final class TimeSettingClickListener implements View.OnClickListener {
    final AlarmSettingTimeActivity owner;

    TimeSettingClickListener(AlarmSettingTimeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (v == owner.cancelButton) {
            owner.finish();
        } else if (v == owner.saveText) {
            AlarmSettingTimeActivity.syncTime(owner);
        }
    }
}
