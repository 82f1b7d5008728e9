/*
 * Opens DeviceContentActivity for a tapped device row.
 */
package com.galsaza.adapter;

import android.content.Intent;
import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesdevcenter.DeviceContentActivity;

final class OpenDeviceContentListener implements View.OnClickListener {
    final SortViewAdapter outer;
    final DeviceItem deviceEntry;

    OpenDeviceContentListener(SortViewAdapter adapter, DeviceItem deviceItem) {
        outer = adapter;
        deviceEntry = deviceItem;
    }

    @Override
    public final void onClick(View v) {
        // The assignment runs before the null check, so a null entry also clears the shared
        // deviceInfo. The intent carries no extras, so this field is the only device handoff made
        // here.
        WAApplication.instance.deviceInfo = deviceEntry;
        if (deviceEntry != null) {
            Intent intent = new Intent(outer.context, DeviceContentActivity.class);
            outer.context.startActivity(intent);
        }
    }
}
