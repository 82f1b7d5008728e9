/*
 * Holds the app's switches and shared state as public static fields that any code reads or writes
 * directly through the class name. The run-time state group starts false or empty until other code
 * sets it. The other values are fixed by their initialisers when the class loads. storageDir is
 * worked out once, at class load, from the external storage directory plus the folder name. It
 * therefore keeps that path even if storage changes later in the process.
 */
package app;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Build-wide switches and shared settings of the app, read statically by every screen. The values
 * below select the app's own default paths: the current (non-legacy) setup screens, the
 * iHeartRadio live-station handling of the configured sources, the "add music service" menu entry,
 * the Alexa pages (shown where the speaker reports an Amazon account or an Alexa language),
 * and the source restriction check (stopped) left in force; optional extras such as the floating
 * window and voice start (pwdToggle) stay off.
 */
public final class AppConfig {

    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static (for example, AppConfig.stopped). maxPresetCount and lastTitles are not final, so
     * they can be changed at run time like the boolean switches. lastTitles is a plain HashMap, so
     * get on a uuid with no recorded title gives null.
     */
    private AppConfig() {
    }

    // State written at run time.
    /** Set by WAApplication.onCreate. */
    public static boolean appCreated = false;
    /** Set by WAApplication.onCreate when the build lists its sources. */
    public static boolean sourcesConfigured = false;
    /** Set by SourceManager when the TTPod catalogue is configured: local music search button. */
    public static boolean timeoutTask = false;
    /** Set with timeoutTask: artist and album browsing start disabled in the song options. */
    public static boolean deviceUuid = false;
    /** Set with timeoutTask. */
    public static boolean rootView = false;
    /** Last song title shown per device uuid in the device list. */
    public static Map<String, String> lastTitles = new HashMap<String, String>();

    // Storage.
    /** Folder of the firmware files downloaded for an upgrade through the app. */
    public static final String storageDir = new File(Environment.getExternalStorageDirectory(), "galsaza").getAbsolutePath();
    /** Most preset keys that the alarm screens list. */
    public static int maxPresetCount = 6;

    // Start and main page.
    /** Floating window and voice start, which need the overlay permission. */
    public static boolean pwdToggle = false;
    /** Left menu: hides its Search entry. */
    public static boolean hideSearch = false;
    /** Left menu: hides its Favourites entry. */
    public static boolean hideFavourite = false;
    /** Left menu: lists "add music service" after the sources. */
    public static boolean wifiReceiver = true;
    /** Left menu and play page: the build without the line-in/Bluetooth/USB menus. */
    public static boolean tvWifiName = false;
    /** Left menu: line-in shown even when the device does not report it. */
    public static boolean ivLogo = false;
    /** Left menu: Bluetooth hidden. */
    public static boolean wifiFilter = false;
    /** Left menu: Amazon entry for a device with an Amazon account. */
    public static boolean observerFlag = true;

    // Sources.
    /** Sources come from the build's own list instead of the device's mask. */
    public static boolean userSourceMode = false;
    /** Saved sources are merged with the device's source settings. */
    public static boolean wifiHelper = false;
    /** Saved sources are re-read from the assets file. */
    public static boolean cachedSources = false;
    /** Hides the Chinese catalogues (TTPod, Douban, Ximalaya, Qingting, QQ). */
    public static boolean wifiIcon = false;
    /** Keeps the source restriction check in force: restricted devices get every source closed. */
    public static boolean stopped = true;
    /** Opens every source whatever the device allows. */
    public static boolean openAllSources = false;
    /** Source filters skipped. */
    public static boolean skipSourceFilters = false;
    /** Only visible sources are read, and the assets list is used as is. */
    public static boolean paused = false;

    // Streaming services.
    /** iHeartRadio live stations get their own play controls. */
    public static boolean iheartEnabled = true;
    /** Same switch as iheartEnabled for the play bar. */
    public static boolean iHeartRadioEnabled = true;
    /** iHeartRadio opens through its account sign-in. */
    public static boolean iHeartRadioLogin = false;
    /** Alexa language settings on the about page. */
    public static boolean alexaEnabled = true;
    /** Preset buttons hidden on the browse pages. */
    public static boolean edtPassword = false;
    /** Preset button hidden on Napster album pages. */
    public static boolean hidePreset = false;
    /** Presets listed in the alarm music menu. */
    public static boolean presetEnabled = true;
    /** Favourites and presets use their alternative empty-state and preset views. */
    public static boolean retryHandler = false;
    /** TTPod entrance shows a single tab. */
    public static boolean ssid = false;

    // Speaker setup and settings.
    /** The current setup screens instead of the legacy ones. */
    public static boolean timeoutHandler = true;
    /** Setup starts with the WPS step and shows the password area. */
    public static boolean tvWarning = false;
    /** WPS mode of the Wi-Fi setup. */
    public static boolean wpsMode = false;
    /** "Send a feedback" offered when setup fails. */
    public static boolean showFeedback = false;
    /** Device names with "#" are sent hex-encoded. */
    public static boolean progressBar = false;
    /** Alias screen opened from the device menu carries fromOption. */
    public static boolean aliasFromOption = false;
    /** Shutdown timer disabled in the device menu. */
    public static boolean shutdownDisabled = false;
    /** Firmware upgrade entry skipped in the device menu. */
    public static boolean skipUpgrade = false;
    /** Whole device row reconnects on click. */
    public static boolean callbackEnabled = false;
    /** SSID row editable on the about page. */
    public static boolean ssidEditable = false;
    /** Prompt language row limited to single-language devices. */
    public static boolean maxDuration = false;
    /** Prompt language row hidden. */
    public static boolean tvSkip = false;
    /** Build date shown on the about page. */
    public static boolean buildDateEnabled = false;
    /** Feedback row shown in the local settings. */
    public static boolean debugMode = false;
}
