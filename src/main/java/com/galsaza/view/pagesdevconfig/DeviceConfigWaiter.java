package com.galsaza.view.pagesdevconfig;

import com.galsaza.model.DeviceItem;

/**
 * Waits for a speaker to come back after it was configured or restarted: DevicePollThread looks
 * for it among the speakers found (mode 1: until its status value is the expected one; mode 4:
 * until it left backup mode), TimeoutTimer gives up after two minutes; the listener hears which.
 */
public final class DeviceConfigWaiter {
	final DeviceItem target;
	final int mode;
	final String expected;
	final ConfigProgressListener progressListener;
	volatile boolean finished = false;
	TimeoutTimer timeoutTimer;
	DevicePollThread pollThread;

	public DeviceConfigWaiter(DeviceItem target, int mode, String expected, ConfigProgressListener listener) {
		this.target = target;
		this.mode = mode;
		this.expected = expected;
		this.progressListener = listener;
	}

	/** Starts the search and the timeout; call on the main thread. */
	public void start() {
		timeoutTimer = new TimeoutTimer(this);
		timeoutTimer.start();
		pollThread = new DevicePollThread(this);
		pollThread.start();
	}

	public void stop() {
		finished = true;
		if (pollThread != null) {
			pollThread.running = false;
		}
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
		}
	}
}
