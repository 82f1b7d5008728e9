/*
 * A ToggleButton flips its checked state before it calls its click listener, so isChecked here is
 * already the new state, which goes to the adapter's setAlarmEnabled together with this row's
 * alarm.
 */
package com.galsaza.view.alarm.adapter;

import android.view.View;
import android.widget.ToggleButton;

import org.teleal.cling.support.d.a.a.a_2;

/**
 * The on/off switch of an alarm row: switches the alarm on the speaker to the switch's new state.
 */
final class AlarmToggleClickListener implements View.OnClickListener {
    final AlarmSwipeAdapter adapter;
    final ToggleButton toggle;
    final a_2 alarm;

    AlarmToggleClickListener(AlarmSwipeAdapter adapter, ToggleButton toggle, a_2 alarm) {
        this.adapter = adapter;
        this.toggle = toggle;
        this.alarm = alarm;
    }

    @Override
    public final void onClick(View v) {
        adapter.setAlarmEnabled(alarm, toggle.isChecked());
    }
}
