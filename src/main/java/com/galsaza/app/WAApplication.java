/*
 * Application singleton that holds the app's global state and services and wires them up at start.
 * onCreate stores itself in instance and starts ConnectionCheckTask every 3000 ms and
 * LockRefreshTask every 5000 ms. It registers ConnectivityReceiver, builds the database, HTTP
 * client, service controller, image loader and bitmap cache, and starts the ping and IP-scan
 * services and a repeating alarm broadcast. The check task and
 * acquireMulticastLock/releaseMulticastLock share lastActiveTime, lockEnabled and the multicast
 * lock, guarded by stateLock. Dialog helpers hand calls made off the main thread to helper threads
 * and throttle some dialogs to one per 2000 ms; shutdownApp undoes the start-up and exits.
 */
package com.galsaza.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.Gravity;

import app.AppConfig;
import com.iflytek.cloud.SpeechUtility;
import com.loopj.android.http.AsyncHttpClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.galsaza.OPURES.R;
import com.galsaza.action.ActionHelper;
import com.galsaza.action.ImageCache;
import com.galsaza.action.handler.ActionHandler;
import com.galsaza.action.log.core.LogController;
import com.galsaza.action.upnp.UpnpConfig;
import com.galsaza.database.DatabaseFactory;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.SyncManager;
import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.model.source.SourceManager;
import com.galsaza.service.AlarmApiClient;
import com.galsaza.service.DeviceHub;
import com.galsaza.service.DeviceManager;
import com.galsaza.service.DeviceManager2;
import com.galsaza.service.DeviceService;
import com.galsaza.service.DeviceServiceManager;
import com.galsaza.service.DlnaServiceProvider;
import com.galsaza.service.PingService;
import com.galsaza.service.ServiceController;
import com.galsaza.service.SlaveManager;
import com.galsaza.service.ipscan.IPScanService;
import com.galsaza.utils.NetworkUtils;
import com.galsaza.utils.PlatformUtils;
import com.galsaza.view.dlg.LoadingDialog;
import com.galsaza.view.dlg.MessageDialog;
import com.galsaza.view.pagesmsccontent.floatingwindow.FloatingWindowService;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.teleal.cling.android.AndroidUpnpService;

public class WAApplication extends Application {

	/**
	 *
	 * 主app, 提供全局数据资源
	 */
	public static WAApplication instance = null;
	public SQLiteDatabase database; // 数据库对象
	public ServiceController serviceManager;
	public AsyncHttpClient httpClient; // 基于apache 的web服务访问组件
	public static DeviceHub deviceManager;//当前设备管理器
	public DeviceItem deviceInfo;
	public AndroidUpnpService upnpService;// upnp 服务对象
	private WifiManager wifiManager;
	private WifiManager.MulticastLock multicastLock;//lock 全局变量
	private Timer connectionTimer;
	public ActionHandler actionHandler = null;
	private AlarmApiClient activeCallback = null;
	/**
	 * Read by getActiveDeviceCallback, getCurrentDeviceService and getDlnaServiceProvider; while
	 * it is null they return null.
	 */
	public DeviceItem activeDevice = null; // 当前选中的设备
	public boolean startedFlag = false;
	public boolean ready = false;
	public boolean wifiConnected = false; // 标记wifi畅通
	public boolean networkReachable = false; // 标记网络是否畅通

	public int screenTop = 0;
	public int screenWidth = 0;
	public int screenHeight = 0;
	/**
	 * A plain HashMap, so callers on several threads need their own locking, unlike
	 * concurrentStrings.
	 */
	public static HashMap<String, String> stringCache = new HashMap<>();//app global stringCache.
	public static int counter = 0;
	/**
	 * When true, releaseMulticastLock does nothing and ConnectionCheckTask skips its background
	 * offline check, so a held lock stays held.
	 */
	public static boolean multicastLockPinned = false;
	/**
	 * Rewritten from isAppForeground by ConnectionCheckTask on every 3000 ms tick.
	 */
	public static boolean appInForeground = true;
	/**
	 * Set by ConnectionCheckTask once the app has been in the background for more than 56000 ms
	 * since the last acquireMulticastLock.
	 */
	public static boolean offlineTimeout = false; // 离线超时检测
	public static String lastStatus;
	public static boolean pendingRestart = false;
	public static ConcurrentHashMap<String, String> concurrentStrings = new ConcurrentHashMap<>();

	public String pendingDeviceName = "";
	public boolean started = false; // app started flag
	public SourceManager dataModel = null;
	/**
	 * Guards lockEnabled and the multicast lock inside acquireMulticastLock and
	 * releaseMulticastLock.
	 */
	private ReentrantLock stateLock = new ReentrantLock(); // 多线程控制变量
	/**
	 * True after acquireMulticastLock and false after releaseMulticastLock; LockRefreshTask
	 * refreshes serviceManager only while it is true, and reads it without stateLock.
	 */
	boolean lockEnabled = true;

	public static boolean exitRequested = false;
	/**
	 * This action and researchAudioImagesAction are in the receiver filter built in onCreate;
	 * restartUpnpAction is not added there.
	 */
	public static String loadAudioImagesAction = "load_audio_images";
	public static String researchAudioImagesAction = "research_load_audio_images";
	public static String restartUpnpAction = "restart_upnpservice";
	public static boolean upnpReady = false;
	/** Speakers that the device list marked, by uuid; the main page clears their marks. */
	public static ConcurrentHashMap<String, Boolean> markedDevices = new ConcurrentHashMap<>();
	/** Whether volume changes of a group go through its master (multiroom commands). */
	public boolean multiroomMode = false;
	/** While set, the play page does not change the group volume. */
	public boolean groupVolumeLocked = false;
	/** The speaker whose firmware upgrade the device list started. */
	public DeviceItem upgradeDevice = null;

	public DisplayImageOptions imageOptions;// 定义imageLoader的参数。



	@Override
	public void onCreate() {
		super.onCreate();
		AppConfig.appCreated = true;
		// sourcesConfigured is set only when the sources list is not the word "unconfiged" and is
		// not blank after trimming.
		if (!"TI,HR,TD,SP,XM,QT,QQ,DB".equals("unconfiged") && !TextUtils.isEmpty("TI,HR,TD,SP,XM,QT,QQ,DB")
				&& !TextUtils.isEmpty("TI,HR,TD,SP,XM,QT,QQ,DB".trim())) {
			AppConfig.sourcesConfigured = true;
		}
		// 记录实例.
		instance = this;

		// Delay 0: the first check runs right away on the Timer's own thread, then every 3000 ms.
		connectionTimer = new Timer();
		connectionTimer.schedule(new ConnectionCheckTask(this), 0, 3000);


		// init 日志控制器
		LogController.getInstance().init(getApplicationContext());

		dataModel = SourceManager.getInstance();
		
		//开启浮动窗口
		if (AppConfig.pwdToggle) {
			// Unlike the splash screen, nothing is requested here; on API 23 and above the call is
			// made only if the overlay grant already exists.
			if (Build.VERSION.SDK_INT>= 23) {
				// check permission
				if (Settings.canDrawOverlays(this)) {
					FloatingWindowService.a(false);
				}
			} else {
				FloatingWindowService.a(false);
			}
		}

		// init平台api
		PlatformUtils.init();

		// 初始化upnp配置
		org.teleal.cling.support.c.a.e.c.a = UpnpConfig.init(this);

		// 获取数据库服务
		database = DatabaseFactory.create(this.getApplicationContext());

		// 获取Http服务
		httpClient = new AsyncHttpClient();

		// 后台收集播放记录的 URI 并加载
		new AppListThread(this).start();

		// 初始化同步管理器
		SyncManager.getInstance().init(this);

		// 初始化服务管理器.
		serviceManager = new ServiceController(this);
		// The hub is attached before start() and is also kept in the static deviceManager that
		// clearDeviceState uses.
		deviceManager = new DeviceHub();
		serviceManager.attachHub(deviceManager);
		serviceManager.start();//启动


		// 初始化定时器
		if ( watchdogTimer== null)
			watchdogTimer= new Timer();
		// First run after 1500 ms, then every 5000 ms; skipTicks and lockEnabled decide whether a
		// run refreshes.
		watchdogTimer.schedule(new LockRefreshTask(this), 1500,
				5000);

		// 初始化广播监听器
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction(loadAudioImagesAction);
		filter.addAction(researchAudioImagesAction);
		// Unregistered again in closeResources.
		registerReceiver(connectivityReceiver, filter);

		// Initial value only; ConnectivityReceiver updates it when Wi-Fi becomes connected.
		instance.networkReachable = !NetworkUtils.isNoNetwork();

		ImageCache.newInstance();//图片缓存池初始化

		started = true; // 标记已经开始

		ready = false; // 没有准备好

		if (AppConfig.pwdToggle) {
			SpeechUtility.createUtility(WAApplication.this, "appid=YOUR_APP_ID");// 语音 SDK 初始化
		}

		// Fires at once and then every 10000 ms with RTC_WAKEUP. shutdownApp cancels it with an
		// intent of the same action and request code 0, which PendingIntent matching needs.
		long triggerTime = System.currentTimeMillis();
		// Schedule a repeating timer
		Intent intentOnce = new Intent();
		intentOnce.setAction("com.galsaza.TIMER_ACTION_REPEATING");
		PendingIntent senderOnce = PendingIntent.getBroadcast(this, 0,
				intentOnce, 0);
		AlarmManager amOnce = (AlarmManager) getSystemService(ALARM_SERVICE);
		amOnce
				.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, 1000 * 10, senderOnce);



		// 图片管理器
		Context context = getApplicationContext();
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		// NORM_PRIORITY - 2 is 3, so loader threads run below normal priority.
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		// 4 * 1024 * 1024 = 4194304 bytes for decoded images.
		config.memoryCacheSize(4 * 1024 * 1024);
		// LIFO: the newest queued request is processed first.
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		// Images kept in the memory cache are limited to 100 x 100 pixels.
		config.memoryCacheExtraOptions(100,100);
		ImageLoader.getInstance().init(config.build());

		// Shared display options: one placeholder drawable for loading, an empty URI and a
		// failure, and no memory caching of results.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.global_images)
				.showImageForEmptyUri(R.drawable.global_images)
				.showImageOnFail(R.drawable.global_images)
				.cacheInMemory(false)
				.considerExifParams(true)
				.build();


		// 添加设备ping服务
		startService(new Intent(this, PingService.class));

		// 添加ip扫描服务
		startService(new Intent(this, IPScanService.class));


        // maxMemory()/1024 is the heap limit in kilobytes, and a twelfth of it sizes the cache: a
        // 192 MB limit gives 196608 and then 16384.
        int memClass = (int)(Runtime.getRuntime().maxMemory()/1024);
        int maxMemory = memClass/12;
        bitmapCache = new BitmapLruCache(this,maxMemory);//建LRU缓存池
	}

	/**
	 * 8000 * 7 = 56000 ms, the same span ConnectionCheckTask checks with a literal.
	 */
	private final long timeoutMillis = 8000 * 7;

	public final void acquireMulticastLock() {
		// Stamped before locking, so every foreground tick of ConnectionCheckTask pushes the 56000
		// ms offline deadline forward.
		lastActiveTime = System.currentTimeMillis();
		
		stateLock.lock();

		lockEnabled = true;

		// Created once, tagged with this class's simple name, and reused afterwards.
		if (multicastLock == null) {
			wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
			multicastLock = wifiManager.createMulticastLock(this.getClass().getSimpleName());
		}

		// A MulticastLock is reference-counted by default, so the isHeld check stops repeated
		// ticks from stacking acquires that a single release would not undo.
		if (!multicastLock.isHeld()) {
			multicastLock.acquire();
		}

		stateLock.unlock();
	}

	/**
	 * Starts at construction time, so the first background check measures from app start if no
	 * acquire has happened yet.
	 */
	long lastActiveTime = System.currentTimeMillis();

	public final void releaseMulticastLock() {		
		// A pinned lock is left as it is, and lockEnabled keeps its value.
		if(!multicastLockPinned){
			stateLock.lock();

			// Stops LockRefreshTask's refreshes while the app is in the background.
			lockEnabled = false;

			if (multicastLock != null && multicastLock.isHeld()) {
				multicastLock.release();
			}

			stateLock.unlock();
		}
	}

	final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(this);

	// 定时刷新服务, 多播锁释放后 (应用在后台) 不刷新
	Timer watchdogTimer = null;

	public static int getMaxRetries() {
		return 60;
	}


	/**
	 * Number of upcoming LockRefreshTask ticks to skip; each skipped tick, 5000 ms apart, lowers
	 * it by one.
	 */
	int skipTicks = 0;

	public final void closeResources() {
		// Failures closing the database or unregistering (IllegalArgumentException when not
		// registered) are swallowed, so the later steps still run.
		try {
			database.close();
		} catch (Exception ex) {
		}
		serviceManager.stop();
		try {
			unregisterReceiver(connectivityReceiver);
		} catch (Exception ex) {
		}
	}

	public static String trimQuotes(String input) {
		if (input != null) {
			// Removes every double quote, then trims: a quoted " abc " becomes " abc " and then
			// "abc"; null stays null.
			input = input.replace("\"", "");
			input = input.trim();
			return input;
		} else {
			return null;
		}
	}

	public static synchronized void clearDeviceState() {
		// clear device state.
		List<DeviceItem> knownDevices = com.galsaza.service.DeviceManager2.getInstance().getAllDevices();
		// The uuids come from DeviceManager2's full list, read before its reset further down, and
		// each one is removed from the static hub built in onCreate.
		for (DeviceItem device : knownDevices) {
			deviceManager.removeDevice(device.uuid);
		}

		DeviceManager.getInstance().clear();
		SyncManager.getInstance().shutdown();
		SyncManager.getInstance().clearData();
		DeviceManager2.getInstance().reset();
		SlaveManager.getInstance().clear();
		AlarmConfigStore.getInstance().clear();
	}

	/**
	 * Scratch timestamp shared with DialogRunnable and TimedDialogRunnable for the 2000 ms
	 * throttle.
	 */
	long nowMillis = 0;
	public final void showTimedDialog(Activity t, final String message) {//2 秒内只弹一次，避免  MessageDialog 被刷爆
		// A null activity falls back to the application, and that context is passed only to
		// MessageDialogThread.
		ContextWrapper activity = t;
		if (activity == null)
			activity = WAApplication.instance;

		// Off the main thread the work goes to a MessageDialogThread. On the main thread a dialog
		// shows only if more than 2000 ms have passed: last shown at 5000 and now 6500 gives 1500,
		// so nothing is shown.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			new MessageDialogThread(this, activity, message).start();
		} else {
			nowMillis = System.currentTimeMillis();
			if (nowMillis - lastDialogShownTime > 2000) {
				lastDialogShownTime = System.currentTimeMillis();
				MessageDialog.create(message, Gravity.CENTER).show();
			}
		}

    }

	/**
	 * Starts at construction time, so a throttled dialog asked for within 2000 ms of app start is
	 * dropped.
	 */
	long lastDialogShownTime = System.currentTimeMillis(); // 上一次的弹框时间.

	public final void showMessage(Activity t, final String message) {
		ContextWrapper activity = t;
		if (activity == null)
			activity = WAApplication.instance;

		// Off the main thread an ErrorDialogThread takes over. On the main thread the dialog shows
		// every time, without the 2000 ms check that DialogRunnable applies.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			new ErrorDialogThread(this, activity, message).start();
		} else {
			MessageDialog.create(message).show();
		}
	}

	/**
	 * Read and replaced by ProgressDialogRunnable on the UI thread; null when no loading dialog is
	 * kept.
	 */
	LoadingDialog loadingDialog = null;

// LoadingDialog 显示和隐藏///////////////////////////////////////////
	public final void showLoading(Activity t, boolean show, String message) {
		if (t == null)
			return; // ignore activity is null.

		if (instance.getApplicationContext() == null) {
			return;
		}

		// Posted through the activity's runOnUiThread, which runs it at once when the caller is
		// already on the UI thread.
		t.runOnUiThread(new ProgressDialogRunnable(this, show, message, t));
	}

	/**
	 * Sets the active api client.
	 */
	public final synchronized void setActiveCallback(AlarmApiClient callback) {
		activeCallback = callback;
	}

	/**
	 * Returns the active api client.
	 */
	public final synchronized AlarmApiClient getActiveCallback() {
		return activeCallback;
	}

	/** Returns the device specific callback for the active device. */
	public final synchronized AlarmApiClient getActiveDeviceCallback() {
		// Reads the active device from instance rather than this; both are the same object once
		// onCreate has run.
		DeviceItem currDevice = instance.activeDevice;
		if (currDevice == null) {
			return null;
		} else {
			return DeviceManager.getInstance().getCallback(currDevice.uuid);
		}
	}

	/**
	 * Raw LruCache holding both Bitmaps and Drawables under string keys. The getters cast, so
	 * reading a key through the other type's getter throws ClassCastException.
	 */
	private LruCache bitmapCache;

	public final Bitmap getBitmap(String key){
        return  (Bitmap) bitmapCache.get(key);
    }
    public final Drawable getDrawable(String key){
        return  (Drawable) bitmapCache.get(key);
    }
    public final void putBitmap(String key, Bitmap bitmap){
        // Stores only if the key is absent, so an existing entry is kept and the new bitmap is
        // dropped; LruCache rejects null keys and values with NullPointerException.
        Bitmap obj=  (Bitmap) bitmapCache.get(key);
        if(obj == null)
            bitmapCache.put(key, bitmap);
    }
    public final void putDrawable(String key, Drawable drawable){
        Drawable obj=  (Drawable) bitmapCache.get(key);
        if(obj == null)
            bitmapCache.put(key, drawable);
    }


    public final void recycleBitmap(String key) {
        // Recycles the bitmap before removing it, so no view may still draw it; a key with no
        // bitmap is left alone.
        Bitmap bmp = getBitmap(key);
        if (bmp != null) {
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
            bitmapCache.remove(key);
        }
    }

	public final void shutdownApp() {
		// Stops the firmware download, ping, IP-scan and logcat services first.
		Intent firmwareService = new Intent(this, com.galsaza.utils.FirmwareUpdateWithApp.FirmwareDownloadService.class);
		stopService(firmwareService);

		Intent pingService = new Intent(this, com.galsaza.service.PingService.class);
		stopService(pingService);

		Intent ipScanService = new Intent(this, com.galsaza.service.ipscan.IPScanService.class);
		stopService(ipScanService);

		Intent logcatService = new Intent(this, com.galsaza.action.log.catlog.LogCatService.class);
		stopService(logcatService);

		// Timers are cancelled so no check or refresh runs while the process winds down.
		if (connectionTimer != null) {
			connectionTimer.cancel();
			connectionTimer = null;
		}

		// Does nothing when multicastLockPinned is set.
		releaseMulticastLock();
		if (watchdogTimer != null){
			watchdogTimer.cancel();
		}
		DeviceManager2.getInstance().stop();
		ActionHelper.release();

		if (AppConfig.pwdToggle) {
			if (Build.VERSION.SDK_INT>= 23) {
				// check permission
				if (Settings.canDrawOverlays(this)) {
					FloatingWindowService.a(false);
				}
			} else {
				FloatingWindowService.a(false);
			}
		}
		ImageLoader.getInstance().stop();

		// Rebuilt with the same action and request code as in onCreate, so the PendingIntent
		// matches and cancel removes the repeating alarm.
		Intent intentOnce = new Intent();
		intentOnce.setAction("com.galsaza.TIMER_ACTION_REPEATING");
		PendingIntent senderOnce = PendingIntent.getBroadcast(this, 0, intentOnce, 0);
		AlarmManager amOnce = (AlarmManager) getSystemService(ALARM_SERVICE);
		amOnce.cancel(senderOnce);
		// Ends the whole process; the caller never gets control back.
		System.exit(0);
	}


	public final boolean isAppForeground() {
		ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();
		// getRunningAppProcesses can return null, which is treated as background.
		List<RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
		if (appProcesses == null)
	        return false;
	    // The first pass only logs foreground matches. The second returns true for the first
	    // process that has this package name and IMPORTANCE_FOREGROUND.
	    for (RunningAppProcessInfo process : appProcesses) {
	        // The name of the process that this object is associated with.
	        if (process.processName.equals(packageName)
	                && process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
	            Log.i("ABCDEFG", " packageName: " + packageName + " " + process.pid);
	        }
	    }
	    for (RunningAppProcessInfo process : appProcesses) {
	        // The name of the process that this object is associated with.
	        if (process.processName.equals(packageName)
	                && process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
	            return true;
	        }
	    }
	    return false;
	}

	public final String getShortPackageName() {
		String version = " ";
		try {
			String packageName = getPackageManager().getPackageInfo(this.getPackageName(), 0).applicationInfo.packageName;
			// Keeps the text after the last dot: "com.example.app" gives "app". A name without a
			// dot is kept whole, and any failure returns a single space.
			int idx = packageName.lastIndexOf(".");
			if (idx != -1) {
				packageName = packageName.substring(idx + 1);
			}
			version = packageName;
		} catch (Exception e) {

		}
		return version;
	}

	public final String getVersionName() {
		// Returned when the package lookup fails.
		String version = "No Version Name";
		try {
			version = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		} catch (Exception e) {

		}

		return version;

	}

	public final int getVersionCode() {
		// -1 marks a failed lookup.
		int version = -1;
		try {
			version = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
		} catch (Exception e) {

		}

		return version;
	}


	/** The service of the active speaker, or null without one. */
	public final DeviceService getCurrentDeviceService() {
		DeviceItem device = activeDevice;
		return device == null ? null : DeviceServiceManager.getInstance().getService(device.uuid);
	}

	/** The player of the active speaker for the play bar: the active client, or null. */
	public final AlarmApiClient getPlaybackController() {
		// A client set through setActiveCallback wins; otherwise the active device's callback is
		// used, or null when there is no active device.
		AlarmApiClient client = getActiveCallback();
		return client != null ? client : getActiveDeviceCallback();
	}

	/**
	 * Alias of getPlaybackController, as are getPlayer and getPlayerController.
	 */
	public final AlarmApiClient getPlayController() {
		return getPlaybackController();
	}

	public final AlarmApiClient getPlayer() {
		return getPlaybackController();
	}

	public final AlarmApiClient getPlayerController() {
		return getPlaybackController();
	}

	/** The DLNA service of the active speaker, which asks it for the accounts it keeps. */
	public final DlnaServiceProvider getDlnaServiceProvider() {
		DeviceItem device = activeDevice;
		return device == null ? null : DeviceManager.getInstance().getPlayer(device.uuid);
	}

	/** showLoading under the name some screens use. */
	public final void showProgressDialog(Activity t, boolean show, String message) {
		showLoading(t, show, message);
	}

	/** A short toast with the message, shown on the main thread. */
	public final void showToast(Activity t, String message) {
		// A null activity is ignored, since the toast is posted through it.
		if (t == null) {
			return;
		}
		t.runOnUiThread(new ToastRunnable(t, message));
	}
}
