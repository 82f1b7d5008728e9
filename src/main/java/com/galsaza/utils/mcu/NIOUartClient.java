/*
 * Maintains a TCP link to a device's MCU over a non-blocking channel and a selector, turning
 * incoming framed status messages into USB, MMC, bass and treble state on the device's DeviceItem
 * and the app's active device. The constructor starts a one-second poll timer. connect opens the
 * channel, waits for the handshake, queues two query commands and registers for reads; receiveLoop
 * then reads until connected is cleared or the selector closes. Failures go through
 * scheduleReconnect, which tears down the selector and starts a ReconnectTask unless close has set
 * closed. Outgoing commands go to the shared UartExecutor as SendTask jobs, and writeCommand
 * writes a frame with a 20-byte header.
 */
package com.galsaza.utils.mcu;

import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.service.DeviceManager2;
import com.galsaza.utils.HexEncoder;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;

public class NIOUartClient {
	/**
	 * Refreshed on every readable event in receiveLoop.
	 */
	private long lastActivityTime = System.currentTimeMillis();
	/**
	 * Set only by close; once it is true, scheduleReconnect and restart no longer start a
	 * ReconnectTask.
	 */
	private boolean closed = false;
	/**
	 * receiveLoop's loop condition; the constructor and connect set it, and scheduleReconnect
	 * clears it.
	 */
	private boolean connected = false;
	String deviceName;
	int port;
	private final int magic = 538482200;
	private Selector selector;
    private String deviceId;
	SocketChannel channel;
    public static  String usbOffCode="AXX+USB+000";
    public static  String mmcOnCode="AXX+MMC+001";
    public static  String mmcOffCode="AXX+MMC+000";
	private Timer pollTimer;

	public NIOUartClient(String deviceId,String deviceName, int port) {
		this.deviceName = deviceName;
		this.port = port;
		this.deviceId=deviceId;
		this.connected = true;
		// The timer runs PollTask at once and then every 1000 ms until close cancels it.
		pollTimer = new Timer();
		pollTimer.schedule(new PollTask(this), 0L, 1000L);
	}

	public final void connect(String ip, int port) {
		this.connected = true;
		try {
			channel = SocketChannel.open();
			channel.configureBlocking(false);
			selector = Selector.open();
			channel.socket().setSoTimeout(10000);
			channel.connect(new InetSocketAddress(ip, port));

			// This local flag shadows the field of the same name and only records whether the
			// handshake finished; the field stays true.
			boolean connected = false;
			boolean firstAttempt = true;
			int count = 0;
				try {
					// 连接尝试 5 次，每次间隔 2 秒
					while (true) {
						try {
							// finishConnect returns false while the handshake is still in
							// progress, and an exception counts as failure. With five false
							// results and a 2-second sleep after each of the first four, the wait
							// is about 8 seconds before giving up.
							if (channel.finishConnect()) {
								connected = true;
								break;
							}
						} catch (Exception e) {
							// 抛出异常时按连接失败处理
							connected = false;
							break;
						}
						if (++count >= 5) {
							break;
						}
						try {
							Thread.sleep(2000);
							// 如果没有正在进行的连接，重新发起连接
							if (!channel.isConnectionPending()) {
								channel.connect(new InetSocketAddress(ip, port));
							}
						} catch (Exception e) {
							break;
						}
						firstAttempt = false;
					}
				} catch (AssertionError e) {
					e.printStackTrace();
					return;
				}
				if (connected) {
					// 连接成功后，先发送存储数据请求，然后建立消息接收
					UartExecutor.getExecutor().execute(new SendTask(this, "MCU+USB+GET&MCU+MMC+GET&"));
					UartExecutor.getExecutor().execute(new SendTask(this, "MCU+PAS+GET&"));
					// Registration comes after both SendTask jobs are handed to the executor; if
					// it throws, the outer catch schedules a reconnect.
					channel.register(selector, SelectionKey.OP_READ);
				} else {
					scheduleReconnect();
				}
		} catch (AssertionError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			scheduleReconnect();
		}
	}

	@SuppressWarnings("rawtypes")
	public final void receiveLoop() throws IOException {
		while (this.connected && this.selector != null && selector.isOpen()) {
			if (this.selector.select(1000) > 0) {
				Set keys = this.selector.selectedKeys();
				Iterator<SelectionKey> it = keys.iterator();
				while (it.hasNext()) {
					SelectionKey key = it.next();
					it.remove();
					// Handles a connect still pending when the loop runs: it finishes the connect,
					// and registering again on the same selector sets the key's interest to
					// OP_READ.
					if (key.isConnectable()) {
						SocketChannel channel = (SocketChannel) key.channel();
						if (channel.isConnectionPending()) {
							channel.finishConnect();
						}
						channel.configureBlocking(false);
						channel.register(selector, SelectionKey.OP_READ);
					} else if (key.isReadable()) {
						lastActivityTime = System.currentTimeMillis();
						SocketChannel sc = (SocketChannel) key.channel();
						byte[] buff = new byte[256];
						ByteBuffer bb = ByteBuffer.wrap(buff);
						// The 256-byte buffer caps one read at 236 payload bytes after the header.
						int readCount = sc.read(bb);
						if (readCount > 0) {
							int messageLength = HexEncoder.getPayloadLength(buff);
							// Clamps the header's payload length to the bytes actually read:
							// readCount 31 with a claimed length of 50 keeps 11 bytes from offset
							// 20, and a read under 20 bytes keeps none.
							messageLength = Math.max(0, Math.min(messageLength, readCount - 20));
							byte[] contenBuff = new byte[messageLength];
							for (int i = 0; i < contenBuff.length; i++) {
								contenBuff[i] = buff[20 + i];
							}
							String messageStr = new String(contenBuff, "utf-8");
							Log.i("APP-UI", deviceName + " " + deviceId + " "+ messageStr);
							DeviceItem item = DeviceManager2.getInstance().getDeviceById(deviceId);
							DeviceItem activeDevice = WAApplication.instance.activeDevice;
							// Without an active device or a known item the message is dropped,
							// since the status branches below write to both.
							if (activeDevice == null || item == null) {
								continue;
							}
							// Branches are tested in order, so a message containing several codes
							// acts only on the first match: USB on or FFF, then MMC on or FFF,
							// then USB off, then MMC off, then bass or treble.
							if (messageStr.contains("AXX+USB+001")||messageStr.contains("AXX+USB+FFF")) {
								activeDevice.usbStatusMessage=messageStr;
								item.usbStatusMessage = messageStr;
								setUsbState(true);
							}else if (messageStr.contains(mmcOnCode) || messageStr.contains("AXX+MMC+FFF")) {
								activeDevice.mmcStatusMessage = messageStr;
								item.mmcStatusMessage = messageStr;
								setMmcState(true);
							}else if (messageStr.contains(usbOffCode)) {
								activeDevice.usbStatusMessage = messageStr;
								item.usbStatusMessage = messageStr;
								setUsbState(false);
							} else if (messageStr.contains(mmcOffCode)) {
								activeDevice.mmcStatusMessage = messageStr;
								item.mmcStatusMessage = messageStr;
								setMmcState(false);
							} else if (messageStr.contains("MCU+PAS+B")|| messageStr.contains("MCU+PAS+T")) {
								Log.i("BASS_TREBLE", "1111111111111: " + messageStr);
								item.passMessage = messageStr;
								// Treble is checked first, so a message holding both T and B
								// parses only treble; the previous value is the fallback when
								// parsing fails.
								if (messageStr.contains("MCU+PAS+T")) {
									item.trebleValue = parseTrebleValue(messageStr, item.trebleValue);
									Log.i("BASS_TREBLE", "trebleVlue: " + item.trebleValue);
								} else if (messageStr.contains("MCU+PAS+B")) {
									item.bassValue = parseBassValue(messageStr, item.bassValue);
									Log.i("BASS_TREBLE", "bassValue: " + item.bassValue);
								}
								Log.i("BASS_TREBLE", "trebleVlue" + item.trebleValue + "       bassValue: " + item.bassValue);
							}
						}else
						{
							// A read of 0 bytes counts as a lost connection here, the same as -1.
							scheduleReconnect();
						}
						bb.clear();
					}
				}
			}
		}
	}

	/**
	 * Runs on the caller's thread and blocks it for 3 seconds; closed is checked again after the
	 * sleep, so a close during the wait prevents the new ReconnectTask.
	 */
	private void scheduleReconnect() {
		if (!closed) {
			this.connected = false;
			if (selector != null && selector.isOpen()) {
				try {
					selector.close();
					selector = null;
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (!closed) {
				new ReconnectTask(this).start();
			}
		}
	}

	/**
	 * Uses the same 20-byte header as MCUUartDispatchThread.sendCommand, so commands must encode
	 * to at most 2028 bytes. Nothing is written to an unconnected channel, and write errors are
	 * only printed, with no reconnect.
	 */
	static void writeCommand(SocketChannel channel, String command) {
		int length = command.getBytes().length;
		// 包头 20 字节：魔数、命令长度、保留字段，其后为命令内容
		byte[] buff = new byte[2048];
		HexEncoder.putInt(buff, 0, 538482200);
		HexEncoder.putInt(buff, 4, length & 0xFFFFFFFF);
		HexEncoder.putInt(buff, 8, 0);
		for (int i = 12; i < 20; i++) {
			buff[i] = 0;
		}
		byte[] codeArray = command.getBytes();
		for (int i = 0; i < codeArray.length; i++) {
			buff[i + 20] = codeArray[i];
		}
		int total = codeArray.length + 20;
		char[] buffs = new char[total];
		for (int i = 0; i < total; i++) {
			buffs[i] = (char) buff[i];
		}
		for (int i = 0; i < buffs.length; i++) {
			System.out.println(buffs[i]);
		}
		ByteBuffer byteBuff = ByteBuffer.wrap(buff, 0, total);
		try {
			if (channel.isConnected()) {
				channel.write(byteBuff);
			}
		} catch (AssertionError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		byteBuff.clear();
	}

	private void setUsbState(boolean status) {
		DeviceItem item = DeviceManager2.getInstance().getDeviceById(deviceId);
		DeviceItem activeDevice = WAApplication.instance.activeDevice;
		if (item.uuid.equals(activeDevice.uuid)) {
			// Menus are notified only when the active device's flag actually changes; the
			// looked-up item is updated either way.
			if (activeDevice.usbOnline != status) {
				activeDevice.usbOnline = status;
				MenuManager.getInstance().notifyPlmChanged();
				MenuManager.getInstance().notifyLocMusicBars();
			}
		}
		item.usbOnline = status;
	}

	/**
	 * The prefix and every "&" are stripped, and an all-zero or empty remainder yields 0.
	 * Otherwise the remainder is parsed as a decimal number, so "MCU+PAS+T05&" gives 5. Text that is not a
	 * number returns defaultValue.
	 */
	private static int parseTrebleValue(String trebleFormat, int defaultValue) {
		String tempStr = trebleFormat.replace("MCU+PAS+T", "");
		String trebleVlue = tempStr.replaceAll("&", "");
		if (trebleVlue.replaceAll("0", "").length() == 0) {
			return 0;
		} else {
			try {
				// The parse reuses the original string with the prefix and "&" removed; a leading
				// sign is accepted, so "MCU+PAS+T-3&" gives -3, while any other leftover
				// character, such as a line break, makes parseInt throw and defaultValue is
				// returned.
				int treble = Integer.parseInt(trebleFormat.replace("MCU+PAS+T", "").replaceAll("&", ""));
				return treble;
			} catch (Exception e) {
			}
		}
		return defaultValue;
	}

	/**
	 * Follows setUsbState for the MMC flag: the active device changes and menus are notified only
	 * on a real change, and the item is updated either way.
	 */
	private void setMmcState(boolean status) {
		DeviceItem item = DeviceManager2.getInstance().getDeviceById(deviceId);
		DeviceItem activeDevice = WAApplication.instance.activeDevice;
		if (item.uuid.equals(activeDevice.uuid)) {
			if (activeDevice.mmcOnline != status) {
				activeDevice.mmcOnline = status;
				MenuManager.getInstance().notifyPlmChanged();
				MenuManager.getInstance().notifyLocMusicBars();
			}
		}
		item.mmcOnline = status;
	}

	/**
	 * Mirrors parseTrebleValue with the "MCU+PAS+B" prefix: "MCU+PAS+B12&" gives 12,
	 * "MCU+PAS+B000&" gives 0, and "MCU+PAS+Bx&" returns defaultValue.
	 */
	private static int parseBassValue(String bassFormat, int defaultValue) {
		String tempStr = bassFormat.replace("MCU+PAS+B", "");
		String bassValue = tempStr.replaceAll("&", "");
		if (bassValue.replaceAll("0", "").length() == 0) {
			return 0;
		} else {
			try {
				int bass = Integer.parseInt(bassFormat.replace("MCU+PAS+B", "").replaceAll("&", ""));
				return bass;
			} catch (Exception e) {
			}
		}
		return defaultValue;
	}

	/**
	 * Does not write directly; the command is queued on UartExecutor's executor as a SendTask.
	 */
	public final void sendCommand(String mess) {
		UartExecutor.getExecutor().execute(new SendTask(this, mess));
	}

	/**
	 * Setting closed first keeps scheduleReconnect and restart from starting a new ReconnectTask;
	 * closing and nulling the selector makes receiveLoop's loop condition fail.
	 */
	public final void close() {
		this.closed = true;
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}
		if (this.selector != null && selector.isOpen()) {
			try {
				selector.close();
				this.selector = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (channel != null) {
			try {
				channel.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Unlike scheduleReconnect, it neither clears connected nor waits before starting the
	 * ReconnectTask.
	 */
	public final void restart() {
		if (!closed) {
			new ReconnectTask(this).start();
		}
	}
}
