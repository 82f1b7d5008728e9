/*
 * Wraps the activity's device list, the same list that refreshUpgradeState and upgradeDevice read
 * and change. Each row is one line of text made of name, version and a state chosen by
 * settings.status.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.model.DeviceItem;

import java.util.List;

/**
 * Rows of the upgrade screen: a speaker's name, its firmware and its upgrade state (the progress
 * while it upgrades).
 */
final class FabriqUpgradeAdapter extends BaseAdapter {
	final DeviceFabriqUpgradeActivity activity;
	final List<DeviceItem> devices;

	FabriqUpgradeAdapter(DeviceFabriqUpgradeActivity activity, List<DeviceItem> devices) {
		this.activity = activity;
		this.devices = devices;
	}

	@Override
	public final int getCount() {
		return devices.size();
	}

	@Override
	public final Object getItem(int position) {
		return devices.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// Reuses a recycled row only when it is a TextView, the only kind of row made here.
		TextView row = view instanceof TextView ? (TextView) view : new TextView(activity);
		DeviceItem device = devices.get(position);
		String state;
		// 1 shows the offered version, 2 the percent, 3 the dev_reboat_timeout text, and 4 or any
		// other value the upgrade-ok text; status 2 with progress 40 shows "40%".
		switch (device.settings.status) {
		case 1:
			state = device.devStatus.latestVersion;
			break;
		case 2:
			state = device.settings.progress + "%";
			break;
		case 3:
			state = activity.getString(R.string.dev_reboat_timeout);
			break;
		default:
			state = activity.getString(R.string.dev_update_msg_upgrade_ok);
			break;
		}
		// The version comes from settings, which onCreate copies from the running firmware, not
		// from devStatus.
		row.setText(device.name + "  " + device.settings.version + "  " + state);
		return row;
	}
}
