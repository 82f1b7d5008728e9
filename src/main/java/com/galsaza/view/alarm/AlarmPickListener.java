/*
 * Callback through which a picker reports the PickerItem the user chose. The listeners in this
 * package copy its text into a time model.
 */
package com.galsaza.view.alarm;

import com.galsaza.view.alarm.model.PickerItem;

public interface AlarmPickListener {
    void onSelected(PickerItem pickerItem);
}
