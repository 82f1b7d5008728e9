/*
 * Each row gets its own listener that holds that row's alarm, and the alarm is passed unchanged to
 * the adapter's deleteAlarm.
 */
package com.galsaza.view.alarm.adapter;

import android.view.View;

import org.teleal.cling.support.d.a.a.a_2;

/**
 * The delete button under a swiped-open alarm row: deletes that alarm on the speaker.
 */
final class AlarmDeleteClickListener implements View.OnClickListener {
    final AlarmSwipeAdapter adapter;
    final a_2 alarm;

    AlarmDeleteClickListener(AlarmSwipeAdapter adapter, a_2 alarm) {
        this.adapter = adapter;
        this.alarm = alarm;
    }

    @Override
    public final void onClick(View v) {
        adapter.deleteAlarm(alarm);
    }
}
