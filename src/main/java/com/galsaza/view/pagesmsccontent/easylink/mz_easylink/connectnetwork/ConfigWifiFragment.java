/*
 * Runs the SmartLink provisioning page. It reads the phone's current SSID and saved password,
 * starts the connect task on a background thread, and observes device-info events while the page
 * is resumed. The first such event stops SmartLink, stores the device IP and posts a WPS or
 * non-WPS follow-up on uiHandler. The static helpers then prefix the UUID, poll for the device
 * every two seconds, and post online or timeout runnables unless finished is set. onResume
 * registers the Wi-Fi receiver and the observer; onPause, onPrevClicked and onDestroy stop
 * SmartLink and unhook them again.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.androidwiimusdk.library.smartlinkver2.SmartLinkClient;
import com.androidwiimusdk.library.smartlinkver2.SmartLinkConstants;
import com.galsaza.OPURES.R;
import com.galsaza.action.deviceip.DeviceIpAction;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.store.ViewHelper;
import com.galsaza.utils.ScreenUtils;
import com.galsaza.view.pagesmsccontent.easylink.EasyLinkConstants;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.BaseEasyLinkFragment;
import com.galsaza.utils.AppLog;
import app.AppConfig;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.teleal.cling.android.AndroidUpnpService;

/**
 * Fragment for device config flow.
 */
public class ConfigWifiFragment extends BaseEasyLinkFragment implements Observer {
    View rootView = null;
    private ImageView wifiIcon = null;

    /**
     * Wifi name label.
     */
    TextView wifiNameText = null;

    /**
     * Warning hint label.
     */
    TextView warningText = null;

    /**
     * Router password input box.
     */
    EditText passwordInput = null;

    /**
     * Connect device label.
     */
    TextView connectText = null;

    TextView hintText;

    /**
     * Password shower button.
     */
    private ToggleButton pwdShower = null;

    ImageView midBoxImage;

    /**
     * Progress bar.
     */
    ProgressBar progressBar;

    /**
     * Skip text.
     */
    TextView skipText;

    TextView subtitleText;

    /**
     * Cancelled and cleared when a device is found; stopSmartLink cancels it but keeps the
     * reference.
     */
    Timer connectTimer;

    /**
     * Cancelled when a device is found in WPS mode, and in onDestroy.
     */
    private Timer uiTimer;

    AnimationDrawable loadingAnimation = null;
    private float offset = 0.0F;

    private final float timeoutSeconds = 60F;

    /**
     * Set while the fragment is paused.
     */
    boolean paused = false;

    /**
     * Connected SSID.
     */
    String currentSsid = null;

    /**
     * Start time of the connect flow.
     */
    long startTime;

    /**
     * Created in onCreate; passwords here are keyed by the SSID string exactly as WifiInfo
     * returned it, quotes included.
     */
    ViewHelper viewHelper = null;

    /**
     * Set once the user left this page.
     */
    boolean finished = false;

    /**
     * UI handler.
     */
    Handler uiHandler = new Handler();

    boolean allowRetry = true;

    /**
     * Polls for the device after its IP was received.
     */
    Timer retryTimer = null;

    /**
     * Broadcast receiver for wifi state changing.
     */
    private BroadcastReceiver wifiStateReceiver = new WifiStateReceiver(this);

    /**
     * Wifi state filter.
     */
    private IntentFilter wifiStateFilter;

    /**
     * Wifi device found flag.
     */
    AtomicBoolean deviceFound = new AtomicBoolean(false);

    private Handler retryHandler = new TimeoutHandler(this);

    private Handler callbackHandler = new CallbackHandler(this);

    /**
     * Connect task.
     */
    final Runnable connectRunnable = new ConnectRunnable(this);

    /**
     * SmartLink client.
     */
    public static SmartLinkClient smartLinkClient = null;

    /**
     * Device UUID.
     */
    String deviceUuid = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree is inflated only once; later calls rebind texts and listeners to the same
        // views and reset finished so callbacks are handled again.
        if(this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_link_config_new, null);
        }
        this.finished = false;

        this.pwdShower = (ToggleButton)this.rootView.findViewById(R.id.pwd_shower);
        this.wifiIcon = (ImageView)this.rootView.findViewById(R.id.vimg_wifi_icon);
        this.wifiNameText = (TextView)this.rootView.findViewById(R.id.vtxt_wifi_name);
        this.warningText = (TextView)this.rootView.findViewById(R.id.vwarningHint);
        TextView tip5 = (TextView)this.rootView.findViewById(R.id.tip5);
        String appTitle = WAApplication.instance.getString(R.string.app_title);
        tip5.setText(String.format(WAApplication.instance.getString(R.string.deviceaddflow_wpstips_retry), appTitle));

        this.connectText = (TextView)this.rootView.findViewById(R.id.vtxt_connect);
        this.connectText.setVisibility(View.GONE);
        this.passwordInput = (EditText)this.rootView.findViewById(R.id.edit_router_pwd);
        // The size span is set on the hint text alone, so typed text keeps its normal size.
        SpannableString hint = new SpannableString(WAApplication.instance.getString(R.string.deviceflow_passwordinput_002));
        // Sets the hint to 13 dp.
        hint.setSpan(new AbsoluteSizeSpan(13, true), 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.passwordInput.setHint(new SpannedString(hint));
        View cancel = this.rootView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new CancelClickListener(this));

        // tvWarning also decides whether onResume starts connecting on its own: without it the
        // password box is hidden and no tap is needed.
        if(!AppConfig.tvWarning) {
            View pwdLayout = this.rootView.findViewById(R.id.vpwd_layout);
            // The password area is hidden when tvWarning is off.
            pwdLayout.setVisibility(View.GONE);
        }

        Button prevButton = (Button)this.rootView.findViewById(R.id.veasy_link_next);
        String prevBtnText = this.getString(R.string.global_next);
        prevButton.setText(prevBtnText);
        TextView title = (TextView)this.rootView.findViewById(R.id.vtxt_title);
        // The uppercase title stays only when tvWarning is off; otherwise it is replaced just
        // below.
        String titleStr = this.getString(R.string.wifi_switch_to_end).toUpperCase();
        title.setText(titleStr);
        if(AppConfig.tvWarning) {
            TextView titleView1 = (TextView)this.rootView.findViewById(R.id.vtxt_title);
            String titleStr1 = this.getString(R.string.deviceflow_passwordinput_001);
            titleView1.setText(titleStr1);
        }

        // This is the same veasy_link_next view labeled above; hiding it leaves the page without a
        // visible next button.
        View nextButton = this.rootView.findViewById(R.id.veasy_link_next);
        if(nextButton != null) {
            nextButton.setVisibility(View.INVISIBLE);
        }

        View titleText = this.rootView.findViewById(R.id.vtxt_title);
        titleText.setVisibility(View.VISIBLE);
        // smartLinkClient is static, so a client left by an earlier instance is stopped and
        // dropped before a new one is made.
        if(smartLinkClient != null) {
            smartLinkClient.stop();
            smartLinkClient = null;
        }
        if(AppConfig.tvWarning) {
            rootView.findViewById(R.id.rl_hint).setVisibility(View.VISIBLE);
        }

        smartLinkClient = new SmartLinkClient(this.getActivity());



        // getSSID can return the name wrapped in double quotes. When no connection info is
        // available, currentSsid stays null and neither the password nor the name is filled in.
        WifiManager wifiManager = (WifiManager) WAApplication.instance.getSystemService("wifi");
        WifiInfo wifiInf = wifiManager.getConnectionInfo();
        if(wifiInf != null) {
            this.currentSsid = wifiInf.getSSID();
        }

        if(this.currentSsid != null) {
            // Reads with the raw SSID, the same key startConnect saves under.
            String pwd = this.viewHelper.getPassword(this.currentSsid);
            this.passwordInput.setText(pwd);
            // Only the displayed label uses the trimmed name.
            String wssid = WAApplication.trimQuotes(this.currentSsid);
            this.wifiNameText.setText(wssid);
        }

        ScreenUtils.adjustButton(this.rootView, this.connectText);
        this.connectText.setOnClickListener(new ConnectClickListener(this));
        this.pwdShower.setOnCheckedChangeListener(new PwdShowListener(this));
        if(this.skipText != null) {
            this.skipText.setOnClickListener(new SkipClickListener(this));
        }

        this.wifiNameText.setTextColor(Color.BLACK);
        this.warningText.setTextColor(Color.BLACK);
        initNavigation(this.rootView);
        return this.rootView;
    }


    public ConfigWifiFragment() {
    }

    /**
     * Saves the password and starts the connect flow.
     */
    final void startConnect() {
        // Clears the flag onPause set, before a new attempt starts.
        this.paused = false;
        // The typed password is saved even when empty, keyed by the raw SSID, so the next visit
        // prefills it.
        String router_pwd = this.passwordInput.getText().toString();
        if(this.currentSsid != null) {
            this.viewHelper.savePassword(this.currentSsid, router_pwd);
        }

        this.hideKeyboard();
        // Each call starts a new thread for connectRunnable; the connect label is disabled below
        // so a second tap cannot start another.
        new Thread(this.connectRunnable).start();
        // The wifi icon's background must be an AnimationDrawable; it is set to loop rather than
        // play once.
        AnimationDrawable wifiBackground = (AnimationDrawable)this.wifiIcon.getBackground();
        wifiBackground.setOneShot(false);
        wifiBackground.start();
        String connectingHint_0005 = WAApplication.instance.getString(R.string.deviceflow_passwordinput_004);
        this.connectText.setText(connectingHint_0005);
        this.connectText.setEnabled(false);
        this.connectText.setClickable(false);
        if(this.passwordInput.isFocusable()) {
            this.passwordInput.setFocusable(false);
        }

    }

    /**
     * Synchronized and guarded by deviceFound, so only the first device-info event is handled; any
     * event arriving while the flag is set is ignored.
     */
    @Override
    public final synchronized void update(Observable observable, Object data) {
        if(data instanceof org.teleal.cling.android.c) {
            org.teleal.cling.android.c event = (org.teleal.cling.android.c)data;
            int eventId = event.a();
            boolean exit = this.deviceFound.get();
            if(eventId == SmartLinkConstants.EVENT_DEVICE_INFO && !exit) {
                Map<String, String> result = event.b();
                String uuid = result.get("UUID");
                Log.i("VENDOR-UI", "jdoe_uuid: " + uuid);
                String ip = result.get("IP");
                // The flag is set before anything else, so a second event waiting on the lock sees
                // it and does nothing.
                this.deviceFound.set(true);
                // Stopping SmartLink also removes this fragment as an observer, so no further
                // events arrive.
                this.stopSmartLink();
                DeviceIpAction.setDeviceIp(ip);
                AppLog.debug("收到设备IP，关闭  uitimer");
                if( this.connectTimer != null) {
                    this.connectTimer.cancel();
                    this.connectTimer = null;
                }

                // In WPS mode the UI timer is stopped and WpsDeviceRunnable takes over; otherwise
                // DeviceFoundRunnable does. Both are posted to uiHandler because update runs on
                // whichever thread notifies the observers.
                if(AppConfig.wpsMode) {
                    if(this.uiTimer != null) {
                        this.uiTimer.cancel();
                    }

                    ConfigWifiFragment.this.uiHandler.post(new WpsDeviceRunnable(this, ip, uuid));
                } else {
                    DeviceFoundRunnable runnable = new DeviceFoundRunnable(this, ip, uuid);
                    ConfigWifiFragment.this.uiHandler.post(runnable);
                }
            }

        }
    }

    /**
     * Does nothing when the app has no upnpService.
     */
    static void sendSearch() {
        AndroidUpnpService upnpService = WAApplication.instance.upnpService;
        if(upnpService != null) {
            upnpService.b().a(new org.teleal.cling.model.c.d.f());
        }
    }

    /**
     * Once more than EasyLinkConstants.MAX_DURATION milliseconds have passed since startTime, it
     * restores the default SSDP target, stops SmartLink, shows a message and opens the retry page;
     * before that it does nothing.
     */
    static void checkTimeout(ConfigWifiFragment fragment) {
        if(System.currentTimeMillis() - fragment.startTime > EasyLinkConstants.MAX_DURATION) {
            AppLog.debug("MAX_DURATION 超时 停止发  ssdp:easylink  ，恢复 ssdp:acmedevice");
            WAApplication.instance.serviceManager.getSsdpSearcher().useDefaultTarget();
            fragment.stopSmartLink();
            // Both UI steps need an attached activity; for a detached fragment only the SSDP reset
            // and SmartLink stop happen.
            if(fragment.getActivity() != null) {
                String message = WAApplication.instance.getString(R.string.deviceaddflow_wpstips_003);
                WAApplication.instance.showMessage(fragment.getActivity(), message);
            }

            if(fragment.getActivity() != null) {
                fragment.hideKeyboard();
                // Navigates only when the host is a LinkDeviceAddActivity.
                if(fragment.getActivity() instanceof LinkDeviceAddActivity) {
                    ((LinkDeviceAddActivity)fragment.getActivity()).showPage(LinkPage.LINK_RETRY);
                }
            }
        }
    }

    /**
     * Restores the default SSDP target in every case. Unless the page was left, it then stores the
     * UUID with a uuid: prefix and starts searching for the device.
     */
    static void onDeviceIpReceived(ConfigWifiFragment fragment, String uuid, String ip) {
        AppLog.debug("收到设备的IP后，切换为 ssdp:acmedevice   " + uuid);
        WAApplication.instance.serviceManager.getSsdpSearcher().useDefaultTarget();
        if(!fragment.finished) {
            // Examples: 1234 becomes uuid:1234, while uuid:1234 is kept. Any UUID containing uuid:
            // anywhere is left unchanged.
            if(!uuid.contains("uuid:")) {
                fragment.deviceUuid = "uuid:" + uuid;
            } else {
                fragment.deviceUuid = uuid;
            }

            long searchStart = System.currentTimeMillis();
            fragment.retryTimer = new Timer();
            // DeviceSearchTask gets the search start time and the device IP. It runs at once and
            // then every 2000 ms until retryTimer is cancelled, for example in onDestroy.
            fragment.retryTimer.scheduleAtFixedRate(new DeviceSearchTask(fragment, searchStart, ip), 0L, 2000L);
        }
    }

    static void onSearchTimeout(ConfigWifiFragment fragment) {
        // Ignored once finished is set.
        if(!fragment.finished && fragment.uiHandler != null) {
            fragment.uiHandler.post(new SearchTimeoutRunnable(fragment));
        }
    }

    static void onDeviceOnline(ConfigWifiFragment fragment, DeviceItem device) {
        // Requires the host to be a LinkDeviceAddActivity; the device is stored there before
        // DeviceOnlineRunnable is posted.
        if(!fragment.finished) {
            ((LinkDeviceAddActivity)fragment.getActivity()).setDevice(device);
            if(fragment.uiHandler != null) {
                fragment.uiHandler.post(new DeviceOnlineRunnable(fragment));
            }
        }
    }

    /**
     * Removes the observer, cancels connectTimer, and stops the client's sending and listening
     * before releasing it. The static reference stays set, so onPrevClicked and onDestroy stop it
     * again and clear it.
     */
    final void stopSmartLink() {
        Observable notifier = org.teleal.cling.android.a_2.a();
        notifier.deleteObserver(this);
        if(this.connectTimer != null) {
            this.connectTimer.cancel();
        }

        if(smartLinkClient != null) {
            smartLinkClient.stop();
            smartLinkClient.stopSending();
            smartLinkClient.stopListening();
            smartLinkClient.release();
        }

    }

    @Override
    public final void onPrevClicked() {
        super.onPrevClicked();
        Observable notifier = org.teleal.cling.android.a_2.a();
        notifier.deleteObserver(this);
        // Setting finished makes later onDeviceIpReceived, onSearchTimeout and onDeviceOnline
        // calls do nothing.
        this.finished = true;
        this.stopSmartLink();
        this.hideKeyboard();
        if(smartLinkClient != null) {
            smartLinkClient.stop();
            smartLinkClient = null;
        }

        ((LinkDeviceAddActivity)this.getActivity()).showPage(LinkPage.LINK_STEP_WPS);
    }

    @Override
    public final void onNextClicked() {
        super.onNextClicked();
    }

    /**
     * Needs an attached activity and passwordInput's window token; nothing is hidden when the
     * input manager is not active.
     */
    protected final void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager)this.getActivity().getSystemService("input_method");
        if(inputManager != null && inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(this.passwordInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filter for Wi-Fi on/off changes; the receiver is registered with it in onResume and
        // unregistered in onPause.
        this.wifiStateFilter = new IntentFilter();
        this.wifiStateFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        // Built here so it exists before onCreateView reads saved passwords from it.
        this.viewHelper = new ViewHelper(this.getActivity());

    }

    @Override
    public final void onDestroy() {
        // Cancels the timers this fragment holds and drops the static client, so a later instance
        // starts fresh; SSDP returns to its default target last.
        Observable notifier = org.teleal.cling.android.a_2.a();
        notifier.deleteObserver(this);
        if(this.uiTimer != null) {
            this.uiTimer.cancel();
            this.uiTimer = null;
        }

        if(this.retryTimer != null) {
            this.retryTimer.cancel();
        }

        if(smartLinkClient != null) {
            smartLinkClient.stop();
            smartLinkClient = null;
        }

        super.onDestroy();
        WAApplication.instance.serviceManager.getSsdpSearcher().useDefaultTarget();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with registerReceiver in onResume.
        this.getActivity().unregisterReceiver(this.wifiStateReceiver);
        this.paused = true;
        // Stopping SmartLink on pause also removes the observer, which onResume adds back.
        this.stopSmartLink();
        this.hideKeyboard();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.getActivity().registerReceiver(this.wifiStateReceiver, this.wifiStateFilter);
        // Added on every resume, since pausing or leaving the page removes it.
        org.teleal.cling.android.a_2.a().addObserver(this);
        // Without tvWarning there is no password step, so each resume starts connecting right
        // away.
        if(!AppConfig.tvWarning) {
            this.startConnect();
        }

    }
}
