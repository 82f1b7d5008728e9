/*
 * Sets the AM flag on the owning fragment's alarmTime. It is true only when the picked text
 * exactly equals owner.amLabel; any other text, including different case, gives false.
 */
package com.galsaza.view.alarm;

import com.galsaza.view.alarm.model.PickerItem;

final class AlarmRepeatSelectListener implements AlarmPickListener {
    final AlarmEditFragment owner;

    AlarmRepeatSelectListener(AlarmEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSelected(PickerItem item) {
        if (item.getText().equals(owner.amLabel)) {
            owner.alarmTime.setAm(true);
        } else {
            owner.alarmTime.setAm(false);
        }
    }
}
