/*
 * Consumes every touch on its view by returning true, so touches are not passed to views behind
 * it; AlarmRateFragment sets it on its root.
 */
package com.galsaza.view.alarm;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumeListener implements View.OnTouchListener {
    final AlarmRateFragment fragment;

    TouchConsumeListener(final AlarmRateFragment alarmRateFragment) {
        super();
        this.fragment = alarmRateFragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
