/*
 * Consumes every touch on the alarm editor's root view by returning true, so touches do not reach
 * the views underneath it.
 */
package com.galsaza.view.alarm;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener
    implements View.OnTouchListener
{

    final AlarmEditFragment fragment;

    ConsumeTouchListener(AlarmEditFragment alarmeditfragment)
    {
        fragment = alarmeditfragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        return true;
    }
}
