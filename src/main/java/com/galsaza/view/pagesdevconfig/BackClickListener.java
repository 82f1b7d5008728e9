/*
 * Closes the connect activity when its back control is clicked.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final DeviceConnectAPActivity activity;
	
	BackClickListener(DeviceConnectAPActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
