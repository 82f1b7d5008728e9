/*
 * Runs forever on the checker thread, taking one queued device at a time and passing it to
 * checkDevice. It sleeps 10 seconds on each pass while the queue is empty or checking is paused,
 * and 10 seconds after every check.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import android.util.Log;

import com.galsaza.model.DeviceItem;

final class CheckerLoop implements Runnable {

	final FirmwareChecker checker;

	CheckerLoop(FirmwareChecker checker) {
		this.checker = checker;
	}

	@Override
	public final void run() {
		while (true) {
			if (FirmwareChecker.queue.isEmpty() || FirmwareChecker.paused) {
				try {
					Thread.sleep(10000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				try {
					DeviceItem item = FirmwareChecker.queue.poll();
					if (item != null && item.name != null) {
						Log.i("CheckFirmware", "start check " + item.name);
						// isChecking is cleared in finally, so an exception from checkDevice
						// cannot leave it set.
						FirmwareChecker.isChecking = true;
						try {
							checker.checkDevice(item);
						} finally {
							FirmwareChecker.isChecking = false;
						}
					}
					Thread.sleep(10000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
