/*
 * A command that runs while its client has no channel is dropped, not kept for later, so the link
 * must exist before the command is sent.
 */
package com.galsaza.utils.mcu;

/**
 * Writes one command to a client's MCU link, framed as NIOUartClient.writeCommand does; nothing is
 * written before the link has a channel.
 */
final class SendTask implements Runnable {
	final NIOUartClient client;
	final String command;

	SendTask(NIOUartClient client, String command) {
		this.client = client;
		this.command = command;
	}

	@Override
	public void run() {
		if (client.channel != null) {
			NIOUartClient.writeCommand(client.channel, command);
		}
	}
}
