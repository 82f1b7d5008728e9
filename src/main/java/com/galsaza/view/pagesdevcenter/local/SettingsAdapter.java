package com.galsaza.view.pagesdevcenter.local;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;

import java.util.Map;

/**
 * Rows of the variant settings screen: each row's label ("setting") and icon ("image").
 */
final class SettingsAdapter extends BaseAdapter {
	final LocalSettingActivity_tibo activity;

	SettingsAdapter(LocalSettingActivity_tibo activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.settingItems.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.settingItems.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.item_local_setting, null);
		}
		Map<String, Object> item = activity.settingItems.get(position);
		((TextView) view.findViewById(R.id.tv_setting)).setText((String) item.get("setting"));
		((ImageView) view.findViewById(R.id.iv_setting)).setImageResource((Integer) item.get("image"));
		return view;
	}
}
