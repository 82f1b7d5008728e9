/*
 * A java.util.TimerTask, so it runs on its timer's thread, and it calls restart again on every
 * tick for as long as the channel stays closed or missing.
 */
package com.galsaza.utils.mcu;

/**
 * The client's watch, every second: starts the link when it has no open channel (at first, and
 * after the channel closed); a link that is up or connecting is left alone.
 */
final class PollTask extends java.util.TimerTask {
	final NIOUartClient client;

	PollTask(NIOUartClient client) {
		this.client = client;
	}

	@Override
	public void run() {
		if (client.channel == null || !client.channel.isOpen()) {
			client.restart();
		}
	}
}
