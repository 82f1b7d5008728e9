/*
 * Every thread it makes is named mcu-uart; a single-thread executor asks for a new one only when
 * its worker dies.
 */
package com.galsaza.utils.mcu;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the MCU links' worker a daemon thread, so it does not keep the app's process alive.
 */
final class UartThreadFactory implements ThreadFactory {
	@Override
	public Thread newThread(Runnable runnable) {
		Thread thread = new Thread(runnable, "mcu-uart");
		thread.setDaemon(true);
		return thread;
	}
}
