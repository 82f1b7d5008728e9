/*
 * Starts a forced firmware upgrade of the current device when the upgrade button is clicked.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.action.upgrade.UpgradeState;
import com.galsaza.app.WAApplication;

final class ForceUpgradeClickListener implements View.OnClickListener {

	final DeviceForceUpgradeActivity activity;
	
	ForceUpgradeClickListener(DeviceForceUpgradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.tipView.setVisibility(View.VISIBLE);
		// Clears the shared cancelled flag before a new run starts.
		UpgradeState.cancelled = false;
	    this.activity.progressView.setVisibility(View.VISIBLE);
	    // A new upgrader is stored on the activity before start is called, because
	    // ForceUpgradeProgressListener stops it through that field.
	    this.activity.upgrader = new DeviceUpgrader(this.activity.getApplication());
	    this.activity.upgradeButton.setEnabled(false);
	    this.activity.upgradeButton.setBackgroundResource(R.drawable.deviceaddflow_addfail_fabriq_002_highlighted);
	    
	    this.activity.upgrader.start(WAApplication.instance.deviceInfo, new ForceUpgradeProgressListener(this));
	}
}
