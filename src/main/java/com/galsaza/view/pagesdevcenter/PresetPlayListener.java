package com.galsaza.view.pagesdevcenter;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.PresetAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.service.AlarmApiClient;
import com.galsaza.service.DeviceManager;

import org.teleal.cling.support.c.a.b.b;

/**
 * A preset tapped on the device content screen: the speaker plays what the preset holds; an empty
 * preset only says so.
 */
final class PresetPlayListener implements AdapterView.OnItemClickListener {
    final DeviceContentActivity activity;

    PresetPlayListener(DeviceContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        b preset = activity.adapter.getItems().get(position);
        if (preset.e == null || preset.e.trim().length() == 0) {
            WAApplication.instance.showMessage(activity, activity.getString(R.string.dev_content_empty));
            return;
        }
        AlarmApiClient client = DeviceManager.getInstance().getClient(activity.device.uuid);
        if (client != null) {
            PresetAdapter.selectedIndex = position;
            client.playQueue(preset.a, 0);
        }
    }
}
