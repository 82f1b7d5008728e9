/*
 * Toggles a weekday in the rate fragment's repeat settings when its row is clicked, then derives
 * the once flag from whether any day remains.
 */
package com.galsaza.view.alarm;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.view.alarm.model.CheckableItem;

final class RateItemClickListener implements AdapterView.OnItemClickListener {
    final AlarmRateFragment fragment;

    RateItemClickListener(final AlarmRateFragment alarmRateFragment) {
        super();
        this.fragment = alarmRateFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CheckableItem checkableItem = fragment.rateItems.get(position);
        // Rows are offset from day indices: row n toggles day n-1 (row 3 is day 2), while row 0
        // toggles day 6.
        if (position != 0) {
            if (checkableItem.checkState == 0) {
                checkableItem.checkState = 1;
                fragment.alarmSettings.addDay(position - 1);
            } else {
                checkableItem.checkState = 0;
                fragment.alarmSettings.removeDay(position - 1);
            }
        } else {
            if (checkableItem.checkState == 0) {
                checkableItem.checkState = 1;
                fragment.alarmSettings.addDay(6);
            } else {
                checkableItem.checkState = 0;
                fragment.alarmSettings.removeDay(6);
            }
        }
        fragment.rateAdapter.notifyDataSetChanged();
        // With at least one repeat day the alarm is no longer once and the once checkmark hides;
        // clearing the last day turns once back on and shows the checkmark.
        if (fragment.alarmSettings.hasRepeatDays()) {
            fragment.onceCheck.setVisibility(View.GONE);
            fragment.alarmSettings.setOnce(false);

        } else {
            fragment.onceCheck.setVisibility(View.VISIBLE);
            fragment.alarmSettings.setOnce(true);
        }
    }
}
