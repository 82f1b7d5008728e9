/*
 * Loads, filters and saves the list of source items shown for a device. Items are parsed either
 * from an XML asset bundled with the app or from a user copy in the app's files directory.
 * saveUserSources writes the same root/item/key/open layout that the parser reads. After parsing,
 * filterOut hides items by numeric key by changing each item's visible flag in place, so a flag
 * set in one pass is seen by every later pass that shares those objects. AppConfig flags decide
 * which passes run and whether items end up open or closed.
 */
package com.galsaza.model.source;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import app.AppConfig;
import com.galsaza.action.ActionHelper;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ConfigMapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public final class SourceManager {

	/**
	 * Single shared manager, created by getInstance on its first call and kept in this static
	 * field afterwards.
	 */
	private static SourceManager instance = null;
	private String assetFileName = "all_source.xml";
	/**
	 * Absolute path of user_source.xml inside the app's private files directory; set once in the
	 * constructor.
	 */
	private String userFilePath = null;

	/**
	 * Needs WAApplication.instance to exist already, since the files directory comes from its
	 * application context.
	 */
	private SourceManager() {
		Context context = WAApplication.instance.getApplicationContext();
		File dir = context.getFilesDir();
		userFilePath = "" + dir.getAbsolutePath() + File.separator + "user_source.xml";
	}

	/**
	 * Builds the manager on the first call and returns that same object on later calls.
	 */
	public static SourceManager getInstance() {
		if (instance == null) {
			instance = new SourceManager();
		}
		return instance;
	}

	// Marks items whose key is in the comma-separated list as invisible and
	// returns the items that are still visible.
	private static List<SourceItem> filterOut(String snakeFix, List<SourceItem> src) {
		// A null src yields an empty list, and null items are skipped. Items that were already
		// invisible are dropped even when their key is not listed. Example: "10,11" over visible
		// keys 3, 10 and 11 marks 10 and 11 invisible and returns only key 3.
		List<SourceItem> fixedUp = new ArrayList<SourceItem>();

		if (src != null) {
			String[] mda_noki = null;
			if (null != snakeFix && snakeFix.length() > 0) {
				mda_noki = snakeFix.split(",");
			}

			for (int i = 0, to = src.size(); i < to; ++i) {
				SourceItem src_in = src.get(i);
				if (src_in != null) {
					int j = 0;
					for (int to_j = null != mda_noki ? mda_noki.length : 0; j < to_j; ++j) {
						int src_key = src_in.key;
						// Each token goes through Integer.parseInt, so an empty token, such as the
						// one between two adjacent commas, or a non-numeric token throws
						// NumberFormatException.
						if (src_key == Integer.parseInt(mda_noki[j])) {
							src_in.visible = false;
							break;
						}
					}
					if (src_in.visible) {
						fixedUp.add(src_in);
					}
				}
			}
		}

		return fixedUp;
	}

	/**
	 * Runs a fixed chain of hiding passes over the same item objects: key 21, key 101, keys 10,
	 * 11, 15, 14 and 3 when AppConfig.wifiIcon is set, key 23, key 27, then the configured source
	 * codes. Each pass flips visible on shared objects, so the final list reflects every pass.
	 */
	public static List<SourceItem> applyFilters(List<SourceItem> src) {
		List<SourceItem> copy = new ArrayList<SourceItem>();
		copy.addAll(src);
		List<SourceItem> tmpLogicflip = filterOut("21", src);
		// Snapshot of the items still visible after key 21 is hidden; applyConfigFilter runs its
		// pass over this list rather than over the chain's later results.
		List<SourceItem> bckup = new ArrayList<SourceItem>();
		bckup.addAll(tmpLogicflip);
		List<SourceItem> tmpLogicflip1 = filterOut("101", tmpLogicflip);
		List<SourceItem> tmpLogicflip2 = AppConfig.wifiIcon ? filterOut(
				"10,11,15,14,3", tmpLogicflip1) : tmpLogicflip1;
		List<SourceItem> tmpLogicflip3 = filterOut("23", tmpLogicflip2);
		List<SourceItem> tmpLogicflip4 = filterOut("27", tmpLogicflip3);
		tmpLogicflip4 = applyConfigFilter(tmpLogicflip4, bckup);

		// When stopped is set and ActionHelper reports a restriction, every remaining item is
		// closed.
		if (AppConfig.stopped) {
			if (ActionHelper.isRestricted()) {
				setAllOpen(false, tmpLogicflip4);
			}
		}

		// This runs after the closing step, so openAllSources overrides it and leaves every
		// remaining item open.
		if (AppConfig.openAllSources) {
			setAllOpen(true, tmpLogicflip4);
		}

		// The result is filtered from tmpLogicflip1 but keeps only items still visible. Items
		// hidden by the wifi, 23, 27 and config passes are therefore excluded too, and the open
		// flags set above carry over on the same objects.
		List<SourceItem> result = filterOut("10", tmpLogicflip1);
		return result;
	}

	/**
	 * Turns the comma list of source codes, plus NPT, into numeric keys through keyMap and hides
	 * the matching items in original. The fix argument comes back unchanged only when the code
	 * list is empty or reads unconfiged.
	 */
	private static List<SourceItem> applyConfigFilter(List<SourceItem> fix,
			List<SourceItem> original) {
		final String KEY_NOT_NEEDED = "unconfiged";
		String commoncode = "TI,HR,TD,SP,XM,QT,QQ,DB";
		if (KEY_NOT_NEEDED.equals(commoncode)
				|| TextUtils.isEmpty(commoncode)
				|| TextUtils.isEmpty(commoncode.trim())) {
		} else {
			Map<String, Integer> keyMap = new HashMap<String, Integer>();
			keyMap.put("TI", 16);
			keyMap.put("HR", 17);
			keyMap.put("TD", 18);
			keyMap.put("SP", 22);
			keyMap.put("XM", 15);
			keyMap.put("QT", 14);
			keyMap.put("QQ", 3);
			keyMap.put("DB", 11);
			keyMap.put("NPT", 23);

			String sourceCode = "" + commoncode.trim() + ",NPT";
			// Codes for which StringUtils.isEnabled returns false are cut out and doubled commas
			// collapsed. Example: if only TI is not enabled, "TI,HR,...,DB,NPT" becomes
			// ",HR,...,DB,NPT".
			for (String code : commoncode.trim().split(",")) {
				if (!com.galsaza.view.alarm.util.StringUtils
						.isEnabled(code)) {
					sourceCode = sourceCode.replaceAll(code.trim(), "");
					sourceCode = sourceCode.replaceAll(",,", ",");
				}
			}

			// Trimming one comma at each end keeps parseInt in filterOut from meeting an empty
			// first or last token.
			if (sourceCode.endsWith(",")) {
				sourceCode = sourceCode.substring(0, sourceCode.length() - 1);
			}
			if (sourceCode.startsWith(",")) {
				sourceCode = sourceCode.substring(1);
			}
			if (sourceCode.contains("TT")) {
				AppConfig.timeoutTask = true;
				AppConfig.deviceUuid = true;
				AppConfig.rootView = true;
			}

			// replace each source code with its numeric key
			for (String key : keyMap.keySet()) {
				// Example: "HR,TD,NPT" becomes "17,18,23". No code is a substring of another and
				// the keys contain no letters, so HashMap iteration order does not change the
				// outcome.
				sourceCode = sourceCode.replaceAll(key, "" + keyMap.get(key));
			}
			// Hiding runs over the applyFilters snapshot, and its visibility changes land on the
			// same objects the rest of the chain uses.
			fix = filterOut(sourceCode, original);
		}
		return fix;
	}

	private static void setAllOpen(boolean open, List<SourceItem> items) {
		if (items != null && !items.isEmpty()) {
			for (int i = 0; i < items.size(); i++) {
				items.get(i).open = open;
			}
		}
	}

	/**
	 * Overrides each item's open flag from the active device's sourceConfig; items whose key is
	 * absent from the parsed map keep their loaded value. It then hides key 21, the wifi group
	 * when AppConfig.wifiIcon is set, and key 10. Needs an active device with device info.
	 */
	private static List<SourceItem> applyUserSettings(List<SourceItem> src) {
		HashMap<Integer, Boolean> map = ConfigMapper
				.parseOpenStates(WAApplication.instance.activeDevice.deviceInfo.sourceConfig);
		for (int i = 0; i < src.size(); i++) {
			SourceItem item = src.get(i);
			if (map.containsKey(item.key)) {
				item.open = map.get(item.key);
			}
		}
		List<SourceItem> list = filterOut("21", src);
		if (AppConfig.wifiIcon) {
			list = filterOut("10,11,15,14,3", list);
		}
		List<SourceItem> result = filterOut("10", list);
		return result;
	}

	/**
	 * Parses the bundled asset, dropping invisible items while AppConfig.paused is set, then hides
	 * key 10. applyFilters runs unless paused or skipSourceFilters is set. Any exception makes it
	 * return null.
	 */
	public final List<SourceItem> loadFromAssets() {
		List<SourceItem> src = null;
		InputStream input = null;

		try {
			input = WAApplication.instance.getResources().getAssets()
					.open(assetFileName);
			src = loadSources(input, true);
			src = filterOut("10", src);
			if (!AppConfig.paused && !AppConfig.skipSourceFilters) {
				src = applyFilters(src);
			}
		} catch (Exception e) {
			try {
				// input is null if opening the asset failed, so it is closed only when opened.
				if (input != null) {
					input.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}

			e.printStackTrace();
			src = null;
		}

		return src;
	}

	/**
	 * Rewrites user_source.xml as a root element with one item per source. Each item has a visible
	 * attribute, key and open children with flags written as 1 or 0, and an empty enable element;
	 * this is the layout loadSources reads back. Synchronized, so two saves on this instance do
	 * not interleave.
	 */
	public final synchronized void saveUserSources(List<SourceItem> sources) {
		File f = new File(userFilePath);
		try {
			if (!f.exists()) {
				f.createNewFile();
			}

			OutputStream output = new FileOutputStream(userFilePath);

			XmlSerializer xmlSerializer = Xml.newSerializer();
			xmlSerializer.setOutput(output, "UTF-8");

			xmlSerializer.startDocument("UTF-8", true);
			xmlSerializer.startTag(null, "root");
			for (SourceItem si : sources) {
				xmlSerializer.startTag(null, "item");
				xmlSerializer.attribute(null, "visible", si.visible ? "1" : "0");

				xmlSerializer.startTag(null, "key");
				xmlSerializer.text(si.key + "");
				xmlSerializer.endTag(null, "key");

				xmlSerializer.startTag(null, "open");
				xmlSerializer.text(si.open ? "1" : "0");
				xmlSerializer.endTag(null, "open");

				xmlSerializer.startTag(null, "enable");

				xmlSerializer.endTag(null, "enable");

				xmlSerializer.endTag(null, "item");
			}

			xmlSerializer.endTag(null, "root");
			xmlSerializer.endDocument();
			output.flush();
			output.close();
		} catch (Exception ex) {
			ex.printStackTrace();
			// On failure the possibly partial file is scheduled for deletion when the VM exits.
			f.deleteOnExit();
		}
	}

	/**
	 * Parses the whole file through loadUserSources, so the result is true only when at least one
	 * item survives filtering.
	 */
	public final boolean hasUserSources() {
		boolean result = false;
		File f = new File(userFilePath);
		if (f.exists()) {
			List<SourceItem> list = loadUserSources();
			if (list != null && !list.isEmpty()) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Unlike loadFromAssets, this keeps invisible items during parsing, and only skipSourceFilters
	 * stops applyFilters. Returns null on any exception.
	 */
	public final List<SourceItem> loadUserSources() {
		List<SourceItem> sources = null;

		File f = new File(userFilePath);
		InputStream input = null;
		try {
			// A missing file is created empty before it is read.
			if (!f.exists()) {
				f.createNewFile();
			}

			input = new FileInputStream(userFilePath);
			sources = loadSources(input, false);
			sources = filterOut("10", sources);
			if (!AppConfig.skipSourceFilters) {
				sources = applyFilters(sources);
			}
			return sources;
		} catch (Exception e) {
			try {
				if (input != null) {
					input.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads the user file without applyFilters and applies device settings through
	 * applyUserSettings instead. src stays null when loadSources or applyUserSettings throws.
	 */
	public final List<SourceItem> loadUserSourcesWithSettings() {
		List<SourceItem> src = null;
		File f = new File(userFilePath);
		InputStream input = null;

		try {
			if (!f.exists()) {
				f.createNewFile();
			}

			input = new FileInputStream(userFilePath);
			List<SourceItem> loaded = loadSources(input, false);
			src = applyUserSettings(loaded);
		} catch (Exception e) {
			try {
				input.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			e.printStackTrace();
		}

		return src;
	}

	/**
	 * Pull-parses item elements into SourceItem objects, reading the visible attribute and the key
	 * and open texts as integers, where 1 means true. Child elements are read only while an item
	 * is open. A missing or non-numeric value throws, and the exception reaches the caller.
	 */
	private List<SourceItem> loadSources(InputStream input,
			boolean onlyReadVisibleItem) throws Exception {
		List<SourceItem> dest = null;

		XmlPullParserFactory pullParserFactory;

		pullParserFactory = XmlPullParserFactory.newInstance();

		pullParserFactory.setNamespaceAware(true);
		XmlPullParser parser = pullParserFactory.newPullParser();

		parser.setInput(input, "utf-8");

		int eventType = parser.getEventType();

		SourceItem item = null;
		String nodeName = null;
		String v = null;
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				// The parser's first event is START_DOCUMENT, so the list exists before any item
				// is added.
				dest = new ArrayList<SourceItem>();
				break;

			case XmlPullParser.START_TAG:
				nodeName = parser.getName();
				if (nodeName.equalsIgnoreCase("root")) {

				} else if (nodeName.equalsIgnoreCase("item")) {
					item = new SourceItem();

					v = parser.getAttributeValue(null, "visible");
					// A missing visible attribute gives null here, which the Integer constructor
					// rejects with NumberFormatException.
					if (new Integer(v).intValue() == 1) {
						item.visible = true;
					} else {
						item.visible = false;
					}

				} else if (item != null) {
					if (nodeName.equalsIgnoreCase("key")) {
						item.key = new Integer(parser.nextText());
					} else if (nodeName.equalsIgnoreCase("open")) {
						String text = parser.nextText();
						item.open = new Integer(text).intValue() == 1;
					}
				}

				break;

			case XmlPullParser.END_TAG:
				String name = parser.getName();
				if (name.equalsIgnoreCase("item") && item != null) {
					dest.add(item);
					// The item is added, then removed again only if the caller asked for visible
					// items, AppConfig.paused is set and the item is not visible.
					if (onlyReadVisibleItem && AppConfig.paused && !item.visible) {
						dest.remove(item);
					}
					item = null;
				}
				break;

			default:
				break;
			}
			eventType = parser.next();
		}

		// The stream is closed here on success; on an exception the callers close it instead.
		input.close();
		return dest;
	}

}
