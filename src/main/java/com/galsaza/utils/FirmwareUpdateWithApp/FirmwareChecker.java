/*
 * Decides for each device whether a firmware upgrade can be offered, and keeps the files for that
 * upgrade on local storage. getInstance builds one instance, which starts a single CheckerLoop
 * thread; that thread drains the static queue that start and enqueue fill. checkDevice refreshes
 * products.xml, the device's product.xml and its version file when the interval has passed or
 * forced is set, then reads the release numbers and calls saveDownloadRecord and
 * applyFirmwareState. Those two methods read the per-device results that checkDevice leaves in
 * instance fields, so they must run after it on the same instance. The download record and
 * productinfo.txt are also updated by FirmwareDownloadService.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.SyncHttpClient;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.utils.AppLog;

import app.AppConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class FirmwareChecker {
	static HashMap cache = new HashMap();
	// 控制执行流程
	public static boolean paused = false;
	// 检查队列
	public static ConcurrentLinkedQueue<DeviceItem> queue = new ConcurrentLinkedQueue<DeviceItem>();
	/**
	 * Address of products.xml, shared by all devices; checkDevice replaces it with the device's
	 * updateServerUrl, and ServerIpHandler also rewrites it.
	 */
	static String productsUrl = "http://%s/wifi_audio_image_v2/products.xml";
	public static final String downloadRecordPath = AppConfig.storageDir + "/downloadrecord.txt";
	static String productsXmlPath = AppConfig.storageDir + "/products.xml";
	/**
	 * 单例模式
	 */
	private static FirmwareChecker instance = null;
	/**
	 * 1000 ms × 3600 × 4 = 14,400,000 ms, which is four hours. This is the minimum time between
	 * refreshes for one device unless forced is set.
	 */
	static long checkIntervalMs = (long)(1000 * 3600 * 4);
	public static Thread checkerThread;
	/** True while a device is being checked. */
	public static boolean isChecking = false;
	/** Set for an upgrade the user asked for: the next check fetches the files without waiting for the interval. */
	public static boolean forced = false;
	public static Runnable loopTask;
	Context context = null;
	DocumentBuilder builder;
	DocumentBuilderFactory factory;
	XPathFactory xpathFactory;
	XPath xpath;

	/**
	 * Per-call state that checkDevice sets for the device in hand and that saveDownloadRecord and
	 * applyFirmwareState read; the next device overwrites it.
	 */
	File productDir, recordFile;
	DeviceItem device;
	String firmwarePath, localProductXml;
	String finishFlag;
	String deviceRelease;
	String installedRelease;
	String latestRelease;
	/**
	 * Build numbers with the dots removed, so "4.2.8" becomes 428; the value is 0 when the build
	 * is missing or not numeric.
	 */
	int deviceBuild = 0;
	int remoteBuild = 0;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	private FirmwareChecker(Context context) {

		this.context = context;

		try {
			// One parser and one XPath evaluator serve every parse method below.
			factory = DocumentBuilderFactory.newInstance();
			factory.setIgnoringElementContentWhitespace(true);
			builder = factory.newDocumentBuilder();

			xpathFactory = XPathFactory.newInstance();
			xpath = xpathFactory.newXPath();

		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}

		// The loop task and thread are static, so only the first instance creates and starts them.
		if (loopTask == null) {
			loopTask = new CheckerLoop(this);
		}
		if (checkerThread == null) {
			checkerThread = new Thread(loopTask);
			checkerThread.start();
		}
		if (!checkerThread.isAlive()) {
			checkerThread.start();
		}
	}

	/**
	 * 获得单例
	 */
	public static FirmwareChecker getInstance() {
		// The instance is built once from the application context and kept in a static field.
		if (instance == null) {
			instance = new FirmwareChecker(WAApplication.instance.getApplicationContext());
			Log.i("CheckFirmware", "getInstance");
		}
		return instance;
	}

	/**
	 * Returns early whenever storage, the product directory, products.xml, product.xml, the
	 * version file or a release value is missing. In most of those cases it first sets upgrade
	 * state 0 if the device reports internet "1". paused is checked again between steps, so a
	 * pause takes effect before the next download.
	 */
	public final void checkDevice(DeviceItem item) {
		if (paused) {
			return;
		}

		device = item;

		File directory = new File(AppConfig.storageDir);
		if (!directory.exists()) {
			directory.mkdirs();
		}
		// 如果sdcard上没有值
		if (!directory.exists()) {
			boolean connected = item.devStatus.internet.equals("1");
			if (connected) {
				item.playerStatus.setUpgradeState(0);
			}
			return;
		}

		String name = item.devStatus.uuid.replaceAll("\\s*", "");
		String masterUuid = item.productId;
		String productDirName = "";
		try {
			// Example: " 4.2.8 " is trimmed and its dots removed, giving 428.
			String tmp = item.devStatus.build.trim().replace(".", "");
			if (!TextUtils.isEmpty(tmp)) {
				deviceBuild = Integer.parseInt(tmp);
			} else {
				deviceBuild = 0;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			deviceBuild = 0;
		}
		// Directory name: the first 8 characters of the stripped uuid followed by productId, the
		// same layout FileTool uses.
		productDirName = name.substring(0, 8);
		if (!isPlainName(productDirName + masterUuid)) {
			return;
		}
		deviceRelease = item.devStatus.release.trim();
		productDir = new File(AppConfig.storageDir + "/" + productDirName + masterUuid);
		// A new product directory means nothing is cached yet, so the upgrade state is cleared
		// before the directory is created.
		if (!productDir.exists()) {
			boolean connected = item.devStatus.internet.equals("1");
			if (connected) {
				item.playerStatus.setUpgradeState(0);
			}
			productDir.mkdirs();
		}
		if (!productDir.exists()) {
			return;
		}
		// Creates an empty shared download record if none exists; saveDownloadRecord reads an
		// empty record as an empty JSON object.
		recordFile = new File(downloadRecordPath);
		if (!recordFile.exists()) {
			try {
				recordFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (paused) {
			return;
		}
		localProductXml = productDir.getAbsolutePath() + "/product.xml";
		// Milliseconds since this device was last refreshed. A lastSeen of 0 makes this very
		// large, so the next check refreshes.
		long lastSeenMs = System.currentTimeMillis() - item.lastSeen;

		// 下载products.xml
		boolean connect = NetworkChecker.isOnline(context);
		boolean connected = item.devStatus.internet.equals("1");
		// Refreshes only when the phone is online, the device reports internet "1", and either
		// forced is set or more than checkIntervalMs has passed. forced is cleared at once, so it
		// applies to a single check.
		if (connect && connected && (forced || lastSeenMs > checkIntervalMs)) {
			forced = false;
			if (paused) {
				return;
			}
			// The device's own updateServerUrl takes priority. Otherwise the device is asked for
			// its server with a synchronous request, whose handler sets productsUrl before the
			// download below.
			if (!StringUtils.isEmpty(device.updateServerUrl)) {
				productsUrl = device.updateServerUrl;
			} else {
				String host = String.format("http://%s/httpapi.asp?command=GetUpdateServer", device.ip);
				new SyncHttpClient().get(host, new ServerIpHandler(this));
			}
			if (item.name != null) {
				Log.i("CheckFirmware", "need download products.xml, product.xml for " + item.name);
			}

			if (paused) {
				return;
			}
			// Each step runs only when the one before returned 0, which this code treats as
			// success. products.xml yields this product's major-url, that product.xml yields the
			// ver-url, and the version file is saved in the product directory.
			int count = FileDownloader.download(productsXmlPath, productsUrl);
			if (count == 0) {
				String productXmlUrl = findMajorUrl(name.substring(0, 8), masterUuid, productsXmlPath);
				if (StringUtils.isEmpty(productXmlUrl) || paused) {
					return;
				}
				count = FileDownloader.download(localProductXml, productXmlUrl);
				if (count == 0) {
					String url = parseVerUrl(localProductXml);
					// Example: a ver-url ending in "a/b/ver.txt" gives firmwarePath
					// "<productDir>/ver.txt".
					firmwarePath = productDir.getAbsolutePath() + "/" + url.substring(url.lastIndexOf("/") + 1);
					FileDownloader.download(firmwarePath, url);
				}
			}
			// lastSeen is stamped even when a download failed. The next attempt then waits a full
			// interval, unless a missing file below resets lastSeen to 0.
			item.lastSeen = System.currentTimeMillis();
		}
		File xmlFile = new File(productsXmlPath);
		// 没下载的情况下，即下载失败，而且本地也没有下载过
		if (!xmlFile.exists()) {
			item.lastSeen = 0;

			boolean connected1 = item.devStatus.internet.equals("1");
			if (connected1) {
				item.playerStatus.setUpgradeState(0);
			}

			return;
		}
		File prodXmlFile = new File(localProductXml);
		if (!prodXmlFile.exists()) {
			item.lastSeen = 0;

			boolean connected2 = item.devStatus.internet.equals("1");
			if (connected2) {
				item.playerStatus.setUpgradeState(0);
			}

			return;
		} else {
			// With product.xml present, firmwarePath is rebuilt from its ver-url even when no
			// refresh ran on this call.
			String url = parseVerUrl(localProductXml);
			firmwarePath = productDir.getAbsolutePath() + "/" + url.substring(url.lastIndexOf("/") + 1);
		}

		File verFile = new File(firmwarePath);
		if (!verFile.exists()) {
			return;
		}
		// 获取最新的本地release
		latestRelease = readReleaseLine(verFile);
		latestRelease = latestRelease.trim();
		if (StringUtils.isEmpty(latestRelease)) {
			boolean connected4 = item.devStatus.internet.equals("1");
			if (connected4) {
				item.playerStatus.setUpgradeState(0);
			}

			return;
		}
		try {
			String tmp = item.devStatus.newBuild.trim().replace(".", "");
			if (!TextUtils.isEmpty(tmp)) {
				remoteBuild = Integer.parseInt(tmp);
			} else {
				remoteBuild = 0;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			remoteBuild = 0;
		}
		File productinfo = new File(productDir.getAbsolutePath() + "/productinfo.txt");
		// A first-time productinfo.txt is seeded with release 0 and finish YES, so any positive
		// latestRelease makes saveDownloadRecord queue downloads.
		if (!productinfo.exists()) {
			try {
				boolean create = productinfo.createNewFile();
				if (create) {
					String json = String.format("{\"release\":\"%s\",\"finish\":\"%s\"}", 0, "YES");
					FileTool.writeFile(json, productinfo.getAbsolutePath());
				} else {
					boolean connected3 = item.devStatus.internet.equals("1");
					if (connected3) {
						item.playerStatus.setUpgradeState(0);
					}

					return;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// installedRelease is the release whose files were last queued. finishFlag is NO while
		// those downloads are recorded as pending and becomes YES once removeDownloadRecord clears
		// the directory's last URL.
		try {
			byte[] allContent = FileTool.readFile(productinfo.getAbsolutePath());
			String jsonStr = new String(allContent, "UTF8");

			JSONObject result;
			result = new JSONObject(jsonStr);
			installedRelease = result.getString("release").trim();
			finishFlag = result.getString("finish");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (item.name != null) {
			Log.i("CheckFirmware", "initial result:  " + item.name + "   " + item.devStatus.internet.equals("1") + "  " + productDir.getName() + "  "
					+ deviceRelease + "    " + installedRelease + "  " + latestRelease + "    " + finishFlag);
		}
		// Without an installed release there is nothing to compare, so no upgrade is offered.
		if (StringUtils.isEmpty(installedRelease)) {
			boolean connect1 = item.devStatus.internet.equals("1");
			if (connect1) {
				item.playerStatus.setUpgradeState(0);
			}
			return;
		}
		// applyFirmwareState uses the installedRelease and finishFlag read above, not the values
		// saveDownloadRecord has just written; those new values are read on the next check.
		saveDownloadRecord();
		applyFirmwareState();
	}

	/**
	 * Acts only when the phone and the device are online and installedRelease is below
	 * latestRelease as integers; for example, 0 against 35 queues downloads, while equal values do
	 * nothing. It deletes the files that ProductFileFilter selects, records every http URL in
	 * product.xml except jffs2 ones, and marks productinfo.txt with the new release and finish NO.
	 */
	private synchronized void saveDownloadRecord() {
		boolean online = NetworkChecker.isOnline(context);
		boolean connected = device.devStatus.internet.equals("1");
		if (online && connected && Integer.parseInt(installedRelease) < Integer.parseInt(latestRelease)) {
			// Serialises this read-modify-write of downloadrecord.txt with
			// FirmwareDownloadService.removeDownloadRecord, so neither side writes the file from a
			// stale read.
			synchronized (FileTool.lock) {// 同步访问磁盘
				Log.i("CheckFirmware", "get FileTool.lockObject");

				try {
					File[] files = productDir.listFiles(new ProductFileFilter(this));
					for (File file : files) {
						file.delete();
					}

					ArrayList<String> urls = readChildUrls(localProductXml);

					byte[] allContent = FileTool.readFile(downloadRecordPath);
					String jsonStr = new String(allContent, "UTF8");
					JSONObject result;
					if (StringUtils.isEmpty(jsonStr)) {
						result = new JSONObject();
					} else {
						result = new JSONObject(jsonStr);
					}
					for (String url : urls) {
						if (!url.contains("jffs2")) {
							AppLog.log("add download record  " + url + "------" + productDir.getName());
							// Keys are URLs and values are the product directory name, so a URL
							// already in the record is replaced rather than duplicated.
							result.put(url, productDir.getName());
						}
					}
					AppLog.log("add urls to  downloadrecord.txt  ---" + result.toString());
					FileTool.writeFile(result.toString(), downloadRecordPath);
					String json = String.format("{\"release\":\"%s\",\"finish\":\"%s\"}", latestRelease, "NO");
					FileTool.writeFile(json, productDir.getAbsolutePath() + "/productinfo.txt");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 校验文件，应用固件
	private synchronized void applyFirmwareState() {
		// Sets upgrade state 1 (offer) or 0. When the device release is below installedRelease, an
		// offer needs finish YES, a readable version file, an upgradeFlag not starting with "0"
		// and a passing md5 check; a failed check deletes the product directory so the files are
		// fetched again. Otherwise a same-release upgrade is offered when remoteBuild is positive
		// and differs from deviceBuild, for example 428 against 430.
		try {
			boolean connect = device.devStatus.internet.equals("1");
			if (connect) {

				if (Integer.parseInt(deviceRelease) < Integer.parseInt(installedRelease)) {//有新版本可下载
					if (finishFlag.contains("YES")) {
						String current = parseVerUrl(localProductXml);
						String firmware = productDir.getAbsolutePath() + "/" + current.substring(current.lastIndexOf("/") + 1);
						// The version file is opened only to confirm that it can be read; a
						// FileNotFoundException skips the offer.
						FileReader fileReader = new FileReader(firmware);
						BufferedReader bufferedReader = new BufferedReader(fileReader);
						bufferedReader.close();
						fileReader.close();
						if (device.playerStatus != null && !StringUtils.isEmpty(device.devStatus.upgradeFlag) && !device.devStatus.upgradeFlag.startsWith("0"))// 可以升级
						{
							if (FileTool.verifyMd5(device)) {// 升级指令
								device.playerStatus.setUpgradeState(1);
							} else { // 文件缺失，错误，删除以前下载的重新下载
								AppLog.log("CheckFirmware md5Verify  文件缺失，错误，删除以前下载的重新下载");
								FileTool.deleteFirmware(device);
								device.playerStatus.setUpgradeState(0);
							}
						}
					} else {
						if (device.playerStatus != null) {
							device.playerStatus.setUpgradeState(0);
						}
					}
				} else {// 没有新固件，选择相同版本升级逻辑
					// 判断设备build和最新build的关系，是否相等
					if (remoteBuild > 0 && deviceBuild != remoteBuild) {
						if (device.playerStatus != null && !StringUtils.isEmpty(device.devStatus.upgradeFlag) && !device.devStatus.upgradeFlag.startsWith("0"))// 可以升级
						{
							device.playerStatus.setUpgradeState(1);
						}
					}
				}
			} else {
				if (device.playerStatus != null) {
					device.playerStatus.setUpgradeState(0);
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The same single-component name test as in FileTool.
	 */
	private static boolean isPlainName(String name) {
		return !name.isEmpty() && !name.equals(".") && !name.equals("..")
				&& name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf(File.separatorChar) < 0;
	}

	private static String readReleaseLine(File verFile) {
		String ret = "";
		try {
			Scanner s = new Scanner(verFile);

			while (s.hasNextLine()) {
				String line = s.nextLine();
				if (line.contains("release")) {
					ret = s.nextLine();
					break;
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 根据product.xml读取版本文件的下载路径
	 * 
	 * @param productProductPath
	 */
	private String parseVerUrl(String productProductPath) {
		// Returns the text of the first ver-url element anywhere in the document, or an empty
		// string when the file cannot be read or parsed or has no such element.
		String ret = "";
		try {
			FileInputStream fis = new FileInputStream(productProductPath);
			Document doc = builder.parse(fis);
			Element docEle = doc.getDocumentElement();
			if (null == docEle) {
				ret = "";
			} else {
				NodeList nl = docEle.getElementsByTagName("ver-url");
				if (nl != null && nl.getLength() != 0) {
					Node item = nl.item(0);
					if (null != item) {
						ret = item.getTextContent();
					}
				}
			}
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns the first major-url text inside the product element whose UUID child equals the
	 * 8-character uuid prefix and whose productid child equals productId; it returns an empty
	 * string when there is no match.
	 */
	private String findMajorUrl(String deviceProductName, String masterUuid, String productsXmlPath) {
		String ret = "";
		try {
			FileInputStream fis = new FileInputStream(productsXmlPath);
			Document doc = builder.parse(fis);
			Element docEle = doc.getDocumentElement();

			if (null == docEle) {
				ret = "";
			} else {
				// Example: "ABCD1234" and "5" give
				// /productList/product[UUID='ABCD1234'][productid='5'].
				String expression = String.format("/productList/product[UUID='%s'][productid='%s']", deviceProductName, masterUuid);
				Node node = (Node) xpath.evaluate(expression, docEle, XPathConstants.NODE);
				if (null != node) {
					Element ele = (Element) node;
					if (null != ele) {
						NodeList hits = ele.getElementsByTagName("major-url");
						if (hits == null || hits.getLength() == 0) {
							ret = "";
						} else {
							Node item0 = hits.item(0);
							ret = item0 != null ? item0.getTextContent() : "";
						}
					}
				}
			}
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Checks the device's firmware as soon as the checker's loop is free.
	 */
	public static void start(DeviceItem item) {
		// getInstance makes sure the loop thread exists before the item is queued.
		getInstance();
		enqueue(item);
	}

	public static void enqueue(DeviceItem item) {
		// Duplicates are found with contains, which compares with DeviceItem.equals; nothing is
		// queued while paused.
		if (queue.contains(item) || paused) {
			return;
		}
		queue.offer(item);
		if (item.name != null) {
			Log.i("CheckFirmware", "add " + item.name);
		}
	}


	/**
	 * 读取product.xml文件中的download url列表
	 * 
	 * @param fullPath
	 */
	private ArrayList<String> readChildUrls(String fullPath) {
		// Only direct child elements of the root are examined, and each one whose text content
		// starts with http is kept in document order.
		ArrayList<String> ret = new ArrayList<String>();
		try {
			FileInputStream fis = new FileInputStream(fullPath);
			Document doc = builder.parse(fis);
			Element docEle = doc.getDocumentElement();
			if (null != docEle) {
				int nodeType = 0;
				NodeList children = docEle.getChildNodes();
				for (int i = 0; i < children.getLength(); i++) {
					Node node = children.item(i);
					if (null == node) {
						continue;
					}
					nodeType = node.getNodeType();
					if (nodeType == Node.ELEMENT_NODE) { // checking only for element node
						String content = node.getTextContent();
						if (content.startsWith("http")) {
							ret.add(node.getTextContent());
						}
					}
				}
			}
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}
}
