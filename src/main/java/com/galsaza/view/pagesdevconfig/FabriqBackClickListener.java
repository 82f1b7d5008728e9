/*
 * Closes the Fabriq upgrade activity when its back control is clicked.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;

final class FabriqBackClickListener implements View.OnClickListener {

	final DeviceFabriqUpgradeActivity activity;
	
	FabriqBackClickListener (DeviceFabriqUpgradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {	
		this.activity.finish();
	}
}
