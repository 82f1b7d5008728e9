/*
 * Copies the picked text unchanged into the owning fragment's alarmTime as the minute. Unlike the
 * hour listener, it adds no zero padding.
 */
package com.galsaza.view.alarm;

import com.galsaza.view.alarm.model.PickerItem;

final class AlarmRemoveListener implements AlarmPickListener {
    final AlarmEditFragment owner;

    AlarmRemoveListener(AlarmEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSelected(PickerItem item) {
        owner.alarmTime.setMinute(item.getText());
    }
}
