package com.galsaza.view.pagesdevconfig;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.ClickCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;
import com.galsaza.http.HttpClient;
import com.galsaza.model.DeviceFeature;
import com.galsaza.model.DeviceItem;

import java.util.List;

/**
 * The hidden-SSID switch of the about page was flipped: the speaker is told to hide its own
 * network ("1") or show it ("0"), the opposite of what the row showed, and the page reloads the
 * speaker's information 3 s later.
 */
final class AdapterCallback implements ClickCallback {
    final AboutDeviceActivity activity;

    AdapterCallback(AboutDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTriggered() {
        DeviceItem device = WAApplication.instance.deviceInfo;
        List<DeviceFeature> items = activity.adapter.getItems();
        if (device == null || items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            DeviceFeature feature = items.get(i);
            if (feature.type == 14) {
                String hidden = "0".equals(feature.value.trim()) ? "1" : "0";
                feature.value = hidden;
                WAApplication.instance.showLoading(activity, true,
                        activity.getString(R.string.ap_config_current_device_going));
                HttpClient.get("http://" + device.ip + "/httpapi.asp?command=setHideSSID:" + hidden, new HttpCallback());
                activity.handler.postDelayed(new ActivityRestartTask(activity), 3000L);
                return;
            }
        }
    }
}
