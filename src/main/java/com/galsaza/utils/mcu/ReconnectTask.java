/*
 * A daemon thread, so a link that is still reading never keeps the process alive. An IOException
 * from the read loop is printed, and then the thread ends.
 */
package com.galsaza.utils.mcu;

import java.io.IOException;

/**
 * Connects a client's MCU link (to its host, deviceName, and port) and reads from it until the
 * link drops.
 */
final class ReconnectTask extends Thread {
	final NIOUartClient client;

	ReconnectTask(NIOUartClient client) {
		this.client = client;
		setDaemon(true);
	}

	@Override
	public void run() {
		client.connect(client.deviceName, client.port);
		try {
			client.receiveLoop();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
