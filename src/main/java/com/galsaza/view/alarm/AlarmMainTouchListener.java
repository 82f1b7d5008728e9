/*
 * A parent view's own touch listener hears only touches that no child took, so buttons on the page
 * still work and only the remaining touches are stopped here.
 */
package com.galsaza.view.alarm;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps touches on the alarm list page from reaching the pages below it.
 */
final class AlarmMainTouchListener implements View.OnTouchListener {
    final AlarmMainFragment owner;

    AlarmMainTouchListener(AlarmMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Consumes every touch so it does not reach the page underneath.
        return true;
    }
}
