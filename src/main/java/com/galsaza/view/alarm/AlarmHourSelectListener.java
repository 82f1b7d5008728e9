/*
 * Writes the picked hour into the owning fragment's alarmTime, left-padding one-character text
 * with "0". So "7" becomes "07", while "12" passes through unchanged.
 */
package com.galsaza.view.alarm;

import com.galsaza.view.alarm.model.PickerItem;

final class AlarmHourSelectListener implements AlarmPickListener {
    final AlarmEditFragment owner;

    AlarmHourSelectListener(AlarmEditFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onSelected(PickerItem item) {
        if (item.getText().length() == 2) {
            owner.alarmTime.setHour(item.getText());
        } else {
            owner.alarmTime.setHour("0" + item.getText());
        }
    }
}
