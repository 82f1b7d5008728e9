/*
 * Reaches the adapter through the callback's owner fragment and hands it the list as given; an
 * empty list is passed on, and only null is skipped. It changes an adapter, so it belongs on the
 * UI thread.
 */
package com.galsaza.view.alarm;

import org.teleal.cling.support.d.a.a.a_2;

import java.util.List;

/**
 * Shows the alarms read from the speaker in the alarm list; a missing list leaves it as it is.
 */
final class AlarmListUpdateRunnable implements Runnable {
    final AlarmListCallback parent;
    final List<a_2> alarms;

    AlarmListUpdateRunnable(AlarmListCallback parent, List<a_2> alarms) {
        this.parent = parent;
        this.alarms = alarms;
    }

    @Override
    public final void run() {
        if (alarms != null) {
            parent.owner.alarmAdapter.setAlarms(alarms);
        }
    }
}
