/*
 * Holds the title and icon views of one timer row for reuse.
 */
package com.galsaza.timer;

import android.widget.ImageView;
import android.widget.TextView;

final class TimerOnOffHolder
{
    TextView title = null;
    ImageView icon = null;
}
