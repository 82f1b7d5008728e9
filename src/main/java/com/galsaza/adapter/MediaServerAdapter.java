/*
 * Shows a list of UPnP devices from the Cling library, one row each, with the title taken from
 * device.d().b(). setDevices replaces the list and requests a redraw at once. getCount treats a
 * null list as empty.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.OPURES.R;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.meta.Device;

public final class MediaServerAdapter extends BaseAdapter {
    Context context;
    List<Device> devices;

    public MediaServerAdapter(Context context) {
        devices = new ArrayList<Device>();
        this.context = context;
    }

    public final List<Device> getDevices() {
        return devices;
    }

    /**
     * The passed list is stored rather than copied, so later changes to it appear on the next
     * redraw.
     */
    public final void setDevices(List<Device> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return devices == null ? 0 : devices.size();
    }

    @Override
    public final Object getItem(int position) {
        // No item object or id is exposed; rows are bound straight from devices by position.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MediaServerViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_media_server_view, null);
            holder = new MediaServerViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.vtitle);
            convertView.setTag(holder);
        } else {
            holder = (MediaServerViewHolder) convertView.getTag();
        }
        // The text colour is set on every bind because rows are recycled.
        holder.titleView.setTextColor(context.getResources().getColor(R.color.white));
        Device device = devices.get(position);
        holder.titleView.setText(device.d().b());
        return convertView;
    }
}
