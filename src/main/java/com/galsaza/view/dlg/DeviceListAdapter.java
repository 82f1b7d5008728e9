/*
 * Binds device choices to rows showing a name and a check icon. Each row gets a
 * DeviceItemClickListener that toggles its choice and triggers a rebind. getDevices exposes the
 * backing list so the dialog can hand the checked state on.
 */
package com.galsaza.view.dlg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.DeviceChoice;

import java.util.List;

final class DeviceListAdapter extends BaseAdapter {
final DeviceListDialog owner;

private LayoutInflater inflater;
private List<DeviceChoice> devices;

public DeviceListAdapter(DeviceListDialog owner,Context context,List data) {
	this.owner = owner;
	inflater = LayoutInflater.from(context);
	this.devices = data;
}

/**
 * Returns the list passed to the constructor, not a copy.
 */
public List<DeviceChoice> getDevices() {
    return this.devices;
}

@Override
public int getCount() {
	return devices.size();
}

@Override
public Object getItem(int arg0) {
	return devices.get(arg0);
}

@Override
public long getItemId(int arg0) {
	return 0;
}

@Override
public View getView(int pos, View view, ViewGroup parent) {
	DeviceViewHolder holder = null;
	// Inflates and caches a holder only when no recycled view is given.
	if (view == null) {
		view = inflater.inflate(
				R.layout.dlg_fabriq_device_list_option_item, null);
		holder = new DeviceViewHolder(owner);
		holder.nameView = (TextView) view
				.findViewById(R.id.tv_name);
		holder.iconView = (ImageView) view
				.findViewById(R.id.iv_check_icon);

		view.setTag(holder);
	} else {
		holder = (DeviceViewHolder) view.getTag();
	}

	final DeviceChoice item = devices.get(pos);
	DeviceItem device = item.getDevice();
	String name = device.displayName;
	// A blank display name, e.g. "  ", trims to length 0 and falls back to defaultName.
	if (name.trim().length() == 0) {
		name = device.defaultName;
	}
	holder.nameView.setText(name);
      if(item.isChecked()) {
    	  holder.iconView.setImageResource(R.drawable.devicemanage_devicelist_fabriq_013);
      } else {
    	  holder.iconView.setImageResource(R.drawable.devicemanage_devicelist_fabriq_014);
      }
      
      // A disabled choice overrides the checked or unchecked icon set just above, whatever its
      // checked flag.
      if(!devices.get(pos).isEnabled()) {
    	  holder.iconView.setImageResource(R.drawable.devicemanage_devicelist_fabriq_029);
      }
      
      view.setOnClickListener(new DeviceItemClickListener(this, item));

	return view;
}


}
