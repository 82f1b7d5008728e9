/*
 * Background loop that refreshes the device list every 20 seconds. When at least one device is
 * present, it reads this process's Dalvik private dirty memory and asks for a garbage collection
 * above a threshold. An interrupt only cuts the current sleep short, and the loop then carries on.
 */
package com.galsaza.view.pagesmsccontent;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;

import com.galsaza.app.WAApplication;
import com.galsaza.service.DeviceManager2;

final class MemoryMonitorThread extends Thread {
	final BottomPlayFragment fragment;

	MemoryMonitorThread(BottomPlayFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressLint("NewApi")
	public final void run() {
		while (true) {
			try {
				Thread.sleep(20000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (DeviceManager2.getInstance() != null) {
				DeviceManager2.getInstance().refreshDevices();
				if (DeviceManager2.getInstance().refreshDevices()
						.size() > 0) {
					ActivityManager aryting = (ActivityManager) WAApplication.instance
							.getSystemService(Context.ACTIVITY_SERVICE);
					if (aryting != null) {
						android.os.Debug.MemoryInfo my_aryting_MemInfo = aryting
								.getProcessMemoryInfo(new int[] { android.os.Process
										.myPid() })[0];

						// dalvikPrivateDirty is in kilobytes, so dividing by 1024 gives whole
						// megabytes. Example: 90000 kB becomes 87, which is above 85, so
						// System.gc() is called.
						int app_mem_all = my_aryting_MemInfo.dalvikPrivateDirty / 1024;

						if (app_mem_all > 85) {
							System.gc();
						}
					}
				}
			}

		}
	}
}
