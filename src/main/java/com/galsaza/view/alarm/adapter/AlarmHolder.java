/*
 * Its view fields start null and are filled by the adapter it belongs to; it does nothing by
 * itself.
 */
package com.galsaza.view.alarm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of AlarmListAdapter: the title and the tick of the chosen entry.
 */
final class AlarmHolder {
    final AlarmListAdapter adapter;
    TextView text;
    ImageView image;

    AlarmHolder(AlarmListAdapter adapter) {
        this.adapter = adapter;
    }
}
