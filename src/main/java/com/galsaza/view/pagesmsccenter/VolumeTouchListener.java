/*
 * Cancels any pending hide on every touch event and schedules a new one only when the gesture
 * ends.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the play screen's volume bar: while a finger is on it the bar stays up; it hides
 * 5 s after the finger leaves. The touch goes no further than the bar.
 */
final class VolumeTouchListener implements View.OnTouchListener {
    final PlayControlFragment fragment;

    VolumeTouchListener(PlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Removing first keeps at most one hide pending, so each touch restarts the 5 s count.
        fragment.handler.removeCallbacks(fragment.hideMenuRunnable);
        int action = event.getActionMasked();
        // Down and move events leave nothing posted, so the bar stays up while the finger is on
        // it; up or cancel reposts the hide 5000 ms later.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            fragment.handler.postDelayed(fragment.hideMenuRunnable, 5000L);
        }
        // Returning true consumes every event, so the bar receives none of them.
        return true;
    }
}
