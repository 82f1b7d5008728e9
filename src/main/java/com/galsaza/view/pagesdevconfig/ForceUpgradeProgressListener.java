/*
 * Turns forced-upgrade status reports into progress-bar updates and a final message. Status 0 sets
 * the bar to the given progress; status 2 fills the bar, stops the upgrader and reports success;
 * status -3 stops the upgrader and reports a reboot timeout.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.OPURES.R;
import com.galsaza.utils.AppLog;

final class ForceUpgradeProgressListener implements UpgradeStatusListener {

	final ForceUpgradeClickListener owner;
	
	ForceUpgradeProgressListener(ForceUpgradeClickListener owner) {
		this.owner = owner;
	}

	 @Override
	 public final void onStatus(int paramInt1, int paramInt2) {
		  AppLog.log("status=" + paramInt1 + "||progress=" + paramInt2);
		  
		  // Other status values are logged and otherwise ignored.
		  if (paramInt1 == 0) {
			  owner.activity.progressBar.setProgress(paramInt2);
		  }
		  
		  if (paramInt1 == 2) {
			  owner.activity.progressBar.setProgress(100);
			  owner.activity.upgrader.stop();
			  
			  String str = owner.activity.getString(R.string.dev_update_msg_upgrade_ok);
			  owner.activity.showUpgradeMessage(str);
		  }
		  
	
		  if (paramInt1 == -3) {
			  owner.activity.upgrader.stop();
			  
			  String str = owner.activity.getString(R.string.dev_reboat_timeout);
			  owner.activity.showUpgradeMessage(str);
		  }
	  }
}
