/*
 * Writes the picked hour into AlarmSettingTimeActivity's timeSettings, left-padding one-character
 * text with "0". So "5" becomes "05", while "11" is stored as is.
 */
package com.galsaza.view.alarm;

import com.galsaza.view.alarm.model.PickerItem;

final class HourPickListener implements AlarmPickListener {
    final AlarmSettingTimeActivity owner;

    HourPickListener(AlarmSettingTimeActivity owner) {
        this.owner = owner;
    }


    @Override
    public final void onSelected(PickerItem item) {
        if (item.getText().length() == 2) {
            owner.timeSettings.setHour(item.getText());
        } else {
            owner.timeSettings.setHour("0" + item.getText());
        }
    }
}
