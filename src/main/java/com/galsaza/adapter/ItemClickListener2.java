/*
 * Click handler for a DeviceInfoAdapter entry that passes the bound DeviceFeature to the adapter's
 * listener.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galsaza.model.DeviceFeature;

final class ItemClickListener2 implements View.OnClickListener {

    final DeviceInfoAdapter holder;
    final ImageView imageView;
    final boolean flag;
    final DeviceFeature item;

    ItemClickListener2(DeviceInfoAdapter ctx, ImageView imgView, boolean active, DeviceFeature feature) {
        super();
        holder = ctx;
        imageView = imgView;
        flag = active;
        item = feature;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read when the click happens, so one set after binding still gets the
        // event; if none is set, the click is ignored.
        if (holder.listener != null) {
            holder.listener.onSelect(item);
        }
    }
}
