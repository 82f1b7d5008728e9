package com.galsaza.view.pagesdevcenter.local;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.view.pagesmsccontent.FragmentNavigator;

/**
 * Rows of the variant settings screen: the feedback row (the second of list_setting) opens the
 * feedback form over the screen; the other rows only show their label.
 */
final class TiboItemClickListener implements AdapterView.OnItemClickListener {
	final LocalSettingActivity_tibo activity;

	TiboItemClickListener(LocalSettingActivity_tibo activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 1) {
			FragmentNavigator.showFragment(activity, android.R.id.content, new LocalDeviceFragment(), true);
		}
	}
}
