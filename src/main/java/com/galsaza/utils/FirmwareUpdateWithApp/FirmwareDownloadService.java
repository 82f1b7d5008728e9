/*
 * Android service that starts a DownloadWorker thread when it is created and cancels the current
 * DownloadTask when it is destroyed; it returns no binder. removeDownloadRecord is the counterpart
 * of FirmwareChecker.saveDownloadRecord. It deletes one URL from downloadrecord.txt, and once no
 * remaining URL maps to that product directory, it sets finish to YES in the directory's
 * productinfo.txt, which lets FirmwareChecker offer the upgrade.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.galsaza.view.alarm.util.StringUtils;

import app.AppConfig;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该service启动后，在后台线程中运行固件下载任务
 */
public class FirmwareDownloadService extends Service {

	public static final String appDir = AppConfig.storageDir;
	public static final String recordFile = appDir + "/downloadrecord.txt";

	private final int mode = 1;
	DownloadTask task = null;
	Thread thread = null;
	Context context;
	String pendingName = "", pendingPath = "";

	/**
	 * 从下载记录中移除url；该产品目录没有其他未完成的下载时，将productinfo.txt标记为完成
	 */
	static void removeDownloadRecord(String url, String productDirName) {
		// The lock is held across reading and writing both files, so FirmwareChecker cannot
		// rewrite downloadrecord.txt in between.
		synchronized (FileTool.lock) {
			Log.i("FirmwareDownloadService", "get FileTool.lockObject");
			try {
				byte[] allContent = FileTool.readFile(recordFile);
				String jsonStr = new String(allContent, "UTF8");
				JSONObject records = new JSONObject(jsonStr);
				records.remove(url);
				boolean pending = false;
				Iterator<String> keys = records.keys();
				// Example: if another key still maps to the same directory name after the removal,
				// pending stays true and productinfo.txt is left at finish NO.
				while (keys.hasNext()) {
					if (records.getString(keys.next()).equals(productDirName)) {
						pending = true;
						break;
					}
				}
				if (!pending) {
					String infoPath = AppConfig.storageDir + "/" + productDirName + "/productinfo.txt";
					byte[] infoContent = FileTool.readFile(infoPath);
					String infoStr = new String(infoContent, "UTF8");
					if (StringUtils.isEmpty(infoStr)) {
						return;
					}
					JSONObject info = new JSONObject(infoStr);
					info.put("finish", "YES");
					FileTool.writeFile(info.toString(), infoPath);
				}
				FileTool.writeFile(records.toString(), recordFile);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		Log.d("FirmwareDownloadService", "onCreate() executed");
		super.onCreate();

		context = this;

		// The thread is created only once per service instance, and the worker receives this
		// service.
		if (thread == null) {
			thread = new Thread(new DownloadWorker(this));
			thread.start();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("FirmwareDownloadService", "onDestroy() executed");
		if (task != null) {
			task.cancel();
			task = null;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

}
