/*
 * Item-click listener for the device list; onItemClick takes no action, since each row's own
 * listener toggles it.
 */
package com.galsaza.view.dlg;

import android.view.View;
import android.widget.AdapterView;

final class DeviceListItemClickListener implements
		AdapterView.OnItemClickListener {
final DeviceListDialog owner;

DeviceListItemClickListener(DeviceListDialog owner) {
	this.owner = owner;
}

@Override
public void onItemClick(AdapterView<?> arg0, View v, int pos, long id) {
}
}
