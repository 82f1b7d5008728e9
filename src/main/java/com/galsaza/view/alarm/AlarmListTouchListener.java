/*
 * Returning false lets Android go on to the view's own onTouchEvent, so setting this listener
 * changes nothing in how the list scrolls or swipes.
 */
package com.galsaza.view.alarm;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the alarm list: they go on to the list and its swipe rows (scrolling, swiping a row
 * open), so this listener never consumes them.
 */
final class AlarmListTouchListener implements View.OnTouchListener {
    final AlarmMainFragment owner;

    AlarmListTouchListener(AlarmMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
