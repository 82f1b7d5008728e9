/*
 * Turns upgrade callbacks into feedback on the upgrade activity. onProgress branches on the status
 * state: 1 reports download progress, 3 reports writing progress, 2 and 5 are failures and 6 is
 * completion, while 0, 4 and other states show no progress. The download branch saves
 * downloadOffset on the activity, and the writing branch later subtracts it, so a state 1 report
 * must come before state 3 reports for the figures to hold. The failure and finish paths clear the
 * stored progress state.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.OPURES.R;
import com.galsaza.action.upgrade.UpgradeCallback;
import com.galsaza.action.upgrade.UpgradeStatus;
import com.galsaza.app.WAApplication;

final class NewUpgradeListener implements UpgradeCallback {

	final DeviceNewUpgradeActivity activity;
	
	NewUpgradeListener(DeviceNewUpgradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreparing() {
		String str = activity.getResources().getString(R.string.backup_mode_upgrade_preparing);
	    WAApplication.instance.showMessage(this.activity, str);
	}

	@Override
	public final void onProgress(UpgradeStatus paramg) {
	    long l1 = 0L;
	    
	    if (paramg.state == 0) {}
	 	else if (paramg.state == 1)  {
	 		this.activity.hideLoading();
	        // Saves fileSize * percent / 100 as downloadOffset; for example, fileSize 2000 at
	        // percent 25 gives 500.
	        this.activity.downloadOffset = ((long)(paramg.fileSize * paramg.percent * 1.0D / 100.0D));
	        String str2 = activity.getResources().getString(R.string.dev_download_status_loading);
	        // The shown percent is downloadedSize plus that offset, truncated to int, divided by
	        // totalSize. For example, downloadedSize 300, offset 500 and totalSize 4000 give 800 /
	        // 4000, which is 20.
	        int i = (int)(100.0D * (1.0D * ((int)(paramg.downloadedSize + paramg.fileSize * paramg.percent * 1.0D / 100.0D)) / paramg.totalSize));
	        this.activity.showDownloadProgress(i, str2);
	  	}
	 	else if (paramg.state == 2)  {
	 		String str3 = activity.getResources().getString(R.string.backup_mode_download_failed);
	        this.activity.hideLoading();
	        DeviceNewUpgradeActivity.clearProgressState();
	        this.activity.showError(str3);
	  	}
	 	else if (paramg.state == 3) {
	 		this.activity.hideLoading();
	        String str4 = activity.getResources().getString(R.string.dev_upgrade_status_start);
	        // Downloaded bytes beyond the saved offset, clamped at 0, are added to writtenSize.
	        // For example, downloadedSize 800, offset 500, writtenSize 1000 and totalSize 4000
	        // give 1300 * 100 / 4000 = 32.5, and the int cast makes it 32.
	        long l3 = paramg.downloadedSize - this.activity.downloadOffset;
	        long l4;
	        if (l3 > 0L) 
	        	l4 = l3;
	        else
	        	l4 = l1;
	       
	        int j = (int)((l4 + paramg.writtenSize) * 100L * 1.0D / paramg.totalSize);
	        this.activity.showUpgradeProgress(j, str4);
	  	}
	 	else if (paramg.state == 4) {
	 		this.activity.hideLoading();
	  	}
	 	else if (paramg.state == 5)  {
	 		this.activity.hideLoading();
	        String str5 = activity.getResources().getString(R.string.backup_mode_upgrade_failed);
	        DeviceNewUpgradeActivity.clearProgressState();
	        this.activity.showError(str5);
	  	}
	 	else if (paramg.state == 6)  {
	 		this.activity.hideLoading();
	        String str6 = activity.getResources().getString(R.string.dev_upgrade_status_finish);
	        this.activity.showUpgradeProgress(100, str6);
	        DeviceNewUpgradeActivity.clearProgressState();
	        // Completion shows the finish text both as progress and through showError.
	        this.activity.showError(str6);
	  	}
	}

	@Override
	public final void onStartFailed() {
		this.activity.hideLoading();
	    String str = this.activity.getResources().getString(R.string.backup_mode_upgrade_startfailed);
	    this.activity.showError(str);
	}

	@Override
	public final void onTimeout() {
		this.activity.hideLoading();
	    String str = activity.getResources().getString(R.string.backup_mode_upgrade_timeout);
	    this.activity.showError(str);
	}

	@Override
	public final void onDeviceReady() {
		// Posted to the UI thread because the runnable updates the activity and its views.
		this.activity.runOnUiThread(new NewUpgradeDeviceRunnable(this));
	}

	@Override
	public final void onUpgradeFailed() {
		this.activity.hideLoading();
	    String str = activity.getResources().getString(R.string.backup_mode_upgrade_failed);
	    DeviceNewUpgradeActivity.clearProgressState();
	    this.activity.showError(str);
	}

	@Override
	public final void onUpgradeFinished() {
		this.activity.hideLoading();
	    String str = activity.getResources().getString(R.string.dev_upgrade_status_finish);
	    this.activity.showUpgradeProgress(100, str);
	    DeviceNewUpgradeActivity.clearProgressState();
	    // Finishing here starts the reboot and status timers, which the state 6 branch does not.
	    this.activity.rebootTimer.start();
	    this.activity.statusTimer.start();
	}
}
