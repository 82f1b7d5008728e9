/*
 * Forwards clicks on the connect control to the activity's onConnectClick.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;

final class ConnectClickListener implements View.OnClickListener {

	final DeviceConnectAPActivity activity;
	
	ConnectClickListener(DeviceConnectAPActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.onConnectClick();
	}
}
