/*
 * Row click handler that flips one device choice's checked flag and redraws the list so its icon
 * follows; it does not consult isEnabled.
 */
package com.galsaza.view.dlg;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.DeviceChoice;

final class DeviceItemClickListener implements View.OnClickListener {
	final DeviceListAdapter adapter;
	final DeviceChoice item;

	DeviceItemClickListener(DeviceListAdapter adapter, DeviceChoice item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		if (item.isChecked()) {
			item.setChecked(false);
		} else {
			item.setChecked(true);
		}

		adapter.notifyDataSetChanged();
	}
}
