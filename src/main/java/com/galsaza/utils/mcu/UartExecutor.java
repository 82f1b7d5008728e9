/*
 * Holds one process-wide single-thread executor, built with UartThreadFactory, whose tasks run one
 * at a time in the order they were submitted. restartDispatch keeps no reference to the thread it
 * starts, and each call starts one more.
 */
package com.galsaza.utils.mcu;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The MCU links' shared worker: one thread writes the commands of every NIOUartClient in order;
 * restartDispatch starts a new dispatch thread for a device whose old one shut down.
 */
final class UartExecutor {
	private static final ExecutorService executor = Executors.newSingleThreadExecutor(new UartThreadFactory());

	private UartExecutor() {
	}

	static ExecutorService getExecutor() {
		return executor;
	}

	static void restartDispatch(String deviceId, String ipAddress, int port) {
		new MCUUartDispatchThread(deviceId, ipAddress, port).start();
	}
}
