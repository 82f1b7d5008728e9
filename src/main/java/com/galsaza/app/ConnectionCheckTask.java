/*
 * WAApplication runs this timer task every 3000 ms. In the foreground it starts a LogUploadTask
 * thread when logs are pending and takes the multicast lock. In the background, unless the lock is
 * pinned, it releases the lock on every tick and marks every device offline once 56 s have passed
 * without activity.
 */
package com.galsaza.app;

import com.galsaza.action.log.LogUploader;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager2;

import java.util.List;
import java.util.TimerTask;

final class ConnectionCheckTask extends TimerTask {
    ConnectionCheckTask(WAApplication app) {
        this.app = app;
    }
    final WAApplication app;
	public final void run() {
		WAApplication.appInForeground = app.isAppForeground();
		if (WAApplication.appInForeground) {
			LogUploader.getInstance();
			boolean pending = LogUploader.hasPendingLogs();
			if (pending) {
				new Thread(new LogUploadTask(app)).start();
			}

			app.acquireMulticastLock();
		} else {
			if (!WAApplication.multicastLockPinned) {
				long current = System.currentTimeMillis();
				// lastActiveTime is refreshed by each acquireMulticastLock. If the last foreground
				// tick was at t, the background tick at t+57000 is the first one past 56000 ms.
				if (current - app.lastActiveTime > 56000L) {
					WAApplication.offlineTimeout = true;
					List<DeviceItem> devices = DeviceManager2.getInstance().getDevices();
					if (!devices.isEmpty()) {
						for (int i = 0; i < devices.size(); i++)
							devices.get(i).offline = true;
					}

				}

				app.releaseMulticastLock();
			}

		}
	}

}
