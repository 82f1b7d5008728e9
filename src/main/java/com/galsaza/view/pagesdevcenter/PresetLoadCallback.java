package com.galsaza.view.pagesdevcenter;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.PlayCallback;

import org.teleal.cling.support.c.a.b.b;

import java.util.List;

/**
 * The speaker's preset keys for the device content screen.
 */
final class PresetLoadCallback implements PlayCallback {
    final DeviceContentActivity activity;

    PresetLoadCallback(DeviceContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(List<b> list) {
        activity.runOnUiThread(new PresetShowRunnable(activity, list));
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showLoading(activity, false, null);
        WAApplication.instance.showMessage(activity, activity.getString(R.string.dev_offline_hint));
    }
}
