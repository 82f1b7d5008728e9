/*
 * Copies the picked minute text unchanged into AlarmSettingTimeActivity's timeSettings, with no
 * padding.
 */
package com.galsaza.view.alarm;

import com.galsaza.view.alarm.model.PickerItem;

final class MinutePickListener implements AlarmPickListener {
    final AlarmSettingTimeActivity owner;

    MinutePickListener(AlarmSettingTimeActivity owner) {
        this.owner = owner;
    }


    @Override
    public final void onSelected(PickerItem item) {
        owner.timeSettings.setMinute(item.getText());
    }
}
