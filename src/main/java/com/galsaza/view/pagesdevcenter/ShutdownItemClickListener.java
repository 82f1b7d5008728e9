package com.galsaza.view.pagesdevcenter;

import android.view.View;
import android.widget.AdapterView;

/**
 * A time picked on the sleep timer screen: set it on the speaker.
 */
final class ShutdownItemClickListener implements AdapterView.OnItemClickListener {
    final ShutdownDeviceActivity activity;

    ShutdownItemClickListener(ShutdownDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.pick(position);
    }
}
