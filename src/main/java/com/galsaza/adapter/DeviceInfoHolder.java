/*
 * Plain holder for one row's views, with package-private fields. The adapter reference is fixed at
 * construction; the view fields start null and are assigned afterwards.
 */
package com.galsaza.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one row of the device information list: name, value, the trailing "more" icon, the
 * on/off switch and the row's container.
 */
final class DeviceInfoHolder {
    final DeviceInfoAdapter adapter;
    TextView name;
    TextView content;
    ImageView moreIcon;
    CheckBox toggle;
    ViewGroup container;

    DeviceInfoHolder(DeviceInfoAdapter adapter) {
        this.adapter = adapter;
    }
}
