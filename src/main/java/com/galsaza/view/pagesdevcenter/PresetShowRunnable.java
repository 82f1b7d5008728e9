package com.galsaza.view.pagesdevcenter;

import org.teleal.cling.support.c.a.b.b;

import java.util.List;

/**
 * Shows read presets on the device content screen, on the UI thread.
 */
final class PresetShowRunnable implements Runnable {
    final DeviceContentActivity activity;
    final List<b> presets;

    PresetShowRunnable(DeviceContentActivity activity, List<b> presets) {
        this.activity = activity;
        this.presets = presets;
    }

    @Override
    public final void run() {
        activity.showPresets(presets);
    }
}
