/*
 * Keeps at most one link per speaker uuid in a shared concurrent map. open creates and stores a
 * link only when the port setting is present and the uuid is new, and get hands that link out for
 * commands.
 */
package com.galsaza.utils.mcu;

import com.galsaza.model.DeviceItem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The MCU link (NIOUartClient) of each speaker found, by uuid: it reports the speaker's USB stick
 * and memory card and carries MCU commands. The link goes to the speaker's host on the port of
 * the setting mcu.port (the speaker's MCU pass-through); without the setting no link is opened.
 */
public final class McuLinks {
	public static final String PORT_PROPERTY = "mcu.port";
	private static final Map<String, NIOUartClient> links = new ConcurrentHashMap<String, NIOUartClient>();

	private McuLinks() {
	}

	/** Opens the speaker's link once; the link connects, and reconnects, by itself. */
	public static void open(DeviceItem device) {
		String port = System.getProperty(PORT_PROPERTY);
		if (port == null || port.length() == 0 || device.uuid == null || links.containsKey(device.uuid)) {
			return;
		}
		// The host is the ip up to its first colon, so an ip written as host:port gives host.
		String host = device.ip.indexOf(':') < 0 ? device.ip : device.ip.substring(0, device.ip.indexOf(':'));
		// The setting is trimmed and parsed as a decimal port; a value that is not a number throws
		// NumberFormatException here.
		links.put(device.uuid, new NIOUartClient(device.uuid, host, Integer.parseInt(port.trim())));
	}

	/** The speaker's link, or null when it has none. */
	public static NIOUartClient get(String uuid) {
		return uuid == null ? null : links.get(uuid);
	}
}
