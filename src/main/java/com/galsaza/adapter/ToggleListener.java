/*
 * Turns any check change of a feature switch in DeviceInfoAdapter, on or off, into an onTriggered
 * call on the adapter's selectListener. The call is skipped while that listener is null.
 */
package com.galsaza.adapter;

import android.widget.CompoundButton;

import com.galsaza.model.DeviceFeature;

final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    final DeviceFeature deviceFeature;
    final DeviceInfoAdapter owner;

    ToggleListener(DeviceInfoAdapter adapter, DeviceFeature feature) {
        owner = adapter;
        deviceFeature = feature;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (owner.selectListener != null) {
            owner.selectListener.onTriggered();
        }
    }
}
