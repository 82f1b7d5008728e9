/*
 * Activity that shows the current device's information as a sectioned list and carries out the
 * changes offered from it: speaker language, Alexa language, SSID, factory restore and firmware
 * upgrade prompts. onCreate fills itemLabels, a map from one-byte row types to localized labels,
 * then calls loadDeviceInfo. That method either assembles a FirmwareInfo from the cached device
 * (slave role with network) or requests the status from the device. buildInfoList turns a
 * FirmwareInfo into DeviceFeature rows for the adapter. Most device data comes from the shared
 * WAApplication.instance.deviceInfo, and resources, set in onCreate, must be in place before any
 * list is built.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.AppConfig;

import com.galsaza.OPURES.R;
import com.galsaza.action.AlexaLanguageApi;
import com.galsaza.action.DevicePropertyApi;
import com.galsaza.action.device.VersionFormatter;
import com.galsaza.adapter.DeviceInfoAdapter;
import com.galsaza.app.ActivityHelper;
import com.galsaza.app.WAApplication;
import com.galsaza.store.ViewHelper;
import com.galsaza.http.HttpCallback;
import com.galsaza.http.HttpClient;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceFeature;
import com.galsaza.model.FirmwareInfo;
import com.galsaza.model.source2.FeatureMask;
import com.galsaza.service.DeviceManager2;
import com.galsaza.utils.HexEncoder;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.dlg.AlexaLanguageDialog;
import com.galsaza.view.dlg.ChoiceDialogBuilder;
import com.galsaza.view.dlg.LoadingDialog;
import com.galsaza.view.dlg.OkDialog;
import com.galsaza.view.dlg.OptionDialog;
import com.galsaza.view.dlg.PromptDialog;
import com.galsaza.view.dlg.TextDialog;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutDeviceActivity extends Activity {
    /**
     * Set to this activity in onCreate; null before that.
     */
    @SuppressWarnings("deprecation")
    public Context context;
    Button backButton;
    /**
     * Created in onCreate before loadDeviceInfo, because buildInfoList hands its rows to it.
     */
    DeviceInfoAdapter adapter;
    com.galsaza.model.FirmwareInfo deviceInfo;
    com.galsaza.store.ViewHelper viewHelper;
    /**
     * Created in the constructor, so it posts to the thread that built the activity; changeSsid
     * uses it for its delayed restart.
     */
    Handler handler;
    /**
     * Replaced by a new list on each buildInfoList pass.
     */
    List<DeviceFeature> infoItems;
    boolean isRefreshing;
    /**
     * Maps each row type code to its label and is filled once in onCreate; buildInfoList uses the
     * row's own type as the key, so a code with no entry gives a null label.
     */
    HashMap<Byte, String> itemLabels;
    ListView listView;
    /**
     * Built in onCreate so it cannot be dismissed by touching outside or by back.
     */
    com.galsaza.view.dlg.LoadingDialog loadingDialog;
    com.galsaza.view.dlg.OkDialog messageDialog;
    TextView titleView;

    /**
     * Only plain defaults are set here; resources stays null until onCreate, so nothing that reads
     * labels may run earlier.
     */
    public AboutDeviceActivity()
    {
        super();
        backButton = null;
        titleView = null;
        listView = null;
        handler = new Handler();
        adapter = null;
        isRefreshing = false;
        itemLabels = new HashMap<>();
        resources = null;
        emptyText = "";
        lastAction = 0;
        deviceListener =  new ActivityHolderListener(this);
        optionDialog = null;
    }

    /**
     * The views, adapter, resources and label map must all exist before loadDeviceInfo near the
     * end. On the slave path it builds the list synchronously and reads every one of them.
     * Listeners are attached only after that first load.
     */
    @Override
    @SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about_device);
        context = this;
        // Labels are read from the application's resources, not this activity's, here and in every
        // later lookup through this field.
        resources = WAApplication.instance.getResources();
        messageDialog = new OkDialog(this);
        // The three views are looked up in the layout set just above; the ids belong to
        // act_about_device.
        backButton = (Button)findViewById(R.id.vback);
        titleView = (TextView)findViewById(R.id.vtitle);
        listView = (ListView)findViewById(R.id.vlist);
        // The Alexa language is fetched only when the feature is enabled and the device already
        // reports a non-empty Alexa language; AlexaLanguageCallback receives the reply.
        if (AppConfig.alexaEnabled && !com.galsaza.view.alarm.util.StringUtils.isEmpty(WAApplication.instance.deviceInfo.devStatus.alexaLanguage))
            com.galsaza.action.AlexaLanguageApi.getAlexaLanguage(WAApplication.instance.deviceInfo, new AlexaLanguageCallback(this));
        titleView.setText(getString(R.string.dev_information).toUpperCase());
        // The adapter gets the application context, not the activity.
        adapter = new DeviceInfoAdapter(getApplicationContext());
        listView.setAdapter(adapter);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        // The row type codes are bytes, boxed as Byte keys; buildInfoList looks each row's label
        // up by the same code it stores in the row's type. Key 16, the Alexa language, is added
        // only when AppConfig.alexaEnabled, matching the same check before the Alexa row is added.
        Map<Byte, String> hashmap = itemLabels;
        String s = resources.getString(R.string.devproperty_DeviceName);
        String s1 = resources.getString(R.string.devproperty_FirmwareVersion);
        String s2 = resources.getString(R.string.devproperty_HardwareVersion);
        String s3 = resources.getString(R.string.devproperty_EthernetIP);
        String s4 = resources.getString(R.string.devproperty_Language);
        String s5 = resources.getString(R.string.devproperty_LANIP);
        String s6 = resources.getString(R.string.devproperty_DevicePassword);
        String s7 = resources.getString(R.string.devproperty_RestoreFactorySettings);
        String s8 = resources.getString(R.string.devproperty_Router);
        String s9 = resources.getString(R.string.devproperty_SSID);
        String s10 = resources.getString(R.string.devproperty_hidden_ssid);
        String s11 = resources.getString(R.string.devproperty_UUID);
        String s12 = resources.getString(R.string.devproperty_AlexaLanguage);
        String s13 = resources.getString(R.string.devproperty_BuildDate);
        String s14 = resources.getString(R.string.devproperty_MAC);
        String s15 = resources.getString(R.string.devproperty_WIFIStrength);
        hashmap.put(Byte.valueOf((byte)0), s);
        hashmap.put(Byte.valueOf((byte)13), s15);
        hashmap.put(Byte.valueOf((byte)3), s1);
        hashmap.put(Byte.valueOf((byte)2), s2);
        hashmap.put(Byte.valueOf((byte)6), s3);
        hashmap.put(Byte.valueOf((byte)9), s4);
        hashmap.put(Byte.valueOf((byte)5), s5);
        hashmap.put(Byte.valueOf((byte)10), s6);
        hashmap.put(Byte.valueOf((byte)11), s7);
        hashmap.put(Byte.valueOf((byte)8), s8);
        hashmap.put(Byte.valueOf((byte)1), s9);
        hashmap.put(Byte.valueOf((byte)14), s10);
        hashmap.put(Byte.valueOf((byte)4), s11);
        hashmap.put(Byte.valueOf((byte)7), s13);
        hashmap.put(Byte.valueOf((byte)12), s14);
        if (AppConfig.alexaEnabled)
            hashmap.put(Byte.valueOf((byte)16), s12);
        // This must follow the label map, because the slave branch builds and shows the list
        // before this call returns.
        loadDeviceInfo();
        backButton.setOnClickListener(new FinishOnClickListener(this));
        adapter.setListener(new DeviceInfoListener(this));
        adapter.setSelectListener(new AdapterCallback(this));
        // Item clicks, adapter selection and the adapter's own listener are separate hooks, each
        // bound to this activity.
        listView.setOnItemClickListener(new ItemClickListener(this));
        viewHelper = new ViewHelper(this);
        setVolumeControlStream(3);
        RelativeLayout relativelayout = (RelativeLayout)findViewById(R.id.vcontent);
        // The header color comes from this activity's resources, while the content color uses the
        // application resources held in the field.
        findViewById(R.id.vheader).setBackgroundColor(getResources().getColor(R.color.bg_theme));
        relativelayout.setBackgroundColor(resources.getColor(R.color.white));
        // ActivityHelper is reset and this activity registered; finishWithSlide performs the
        // reverse when leaving.
        com.galsaza.app.ActivityHelper.reset();
        com.galsaza.app.ActivityHelper.register(this);
    }

    /**
     * Chooses where the info comes from. For a slave-role device while the network is reachable, a
     * FirmwareInfo is assembled from the cached DeviceItem and shown at once. In every other case
     * a wait indicator is shown and the status is requested through DevicePropertyApi.getStatus.
     * Called from onCreate and again by applyLanguage after a change.
     */
    final void loadDeviceInfo()
    {
        com.galsaza.model.DeviceItem deviceitem = WAApplication.instance.deviceInfo;
        if (deviceitem.role.equals("slave") && WAApplication.instance.networkReachable) {
            com.galsaza.model.FirmwareInfo firmwareinfo = new com.galsaza.model.FirmwareInfo();
            firmwareinfo.deviceName = deviceitem.name;
            firmwareinfo.ssid = deviceitem.ssid;
            firmwareinfo.uuid = deviceitem.uuid;
            firmwareinfo.ip = deviceitem.ip;
            firmwareinfo.routerAlias = deviceitem.routerAlias;
            firmwareinfo.version = deviceitem.version;
            firmwareinfo.uuid = deviceitem.uuid;
            // Signal strength comes from the cached devStatus, so it may be older than a fresh
            // status reply.
            firmwareinfo.rssi = deviceitem.devStatus.rssi;
            // extraText is set non-null, as the Alexa row requires, though that row is only built
            // for non-slave devices.
            firmwareinfo.extraText = emptyText;
            com.galsaza.app.WAApplication wAApplication = WAApplication.instance;
            String s = deviceitem.uuid;
            // The build date is read from the private preferences file pf_builddate under the
            // trimmed UUID with BuildDate appended. For example, UUID " abc " gives the key
            // "abcBuildDate". A missing entry yields "", so buildDate is never null on this path
            // and the build date row is always added.
            firmwareinfo.buildDate = wAApplication.getSharedPreferences("pf_builddate", Context.MODE_PRIVATE).getString((new StringBuilder(String.valueOf(s.trim()))).append("BuildDate").toString(), "");
            boolean buildDateEnabled = AppConfig.buildDateEnabled;
            buildInfoList(firmwareinfo);
            return;
        }
        else
        {
            // Shown only on the request path; the slave path builds the list without it.
            WAApplication.instance.showLoading(this, true, getString(R.string.pleasewait));
            // Asynchronous: the list is not built during this call, and the reply goes to
            // DeviceInfoCallback.
            com.galsaza.action.DevicePropertyApi.getStatus(deviceitem, new DeviceInfoCallback(this));
            return;
        }
    }

    /**
     * Rebuilds the list from firmwareinfo and the cached DeviceItem in three sections, each opened
     * by a type -1 entry carrying a section title. Wi-Fi status holds router, Wi-Fi strength, LAN
     * IP and MAC; hotspot status holds SSID, hidden SSID and password; other information holds
     * name, firmware, build date, UUID, language, Alexa language and restore. A null firmwareinfo
     * does nothing. Any exception, such as a non-numeric rssi, is printed and setItems is skipped,
     * so the adapter keeps its previous rows.
     */
    final void buildInfoList(com.galsaza.model.FirmwareInfo firmwareinfo)
    {
        if (firmwareinfo != null)
            try
            {
                String s = resources.getString(R.string.deviceInfo_WiFiStatus);
                String s1 = resources.getString(R.string.deviceInfo_HotspotStatus);
                String s2 = resources.getString(R.string.deviceInfo_OtherInformation);
                infoItems = new ArrayList<>();
                com.galsaza.model.DeviceItem deviceitem = WAApplication.instance.deviceInfo;
                DeviceFeature devicefeature = new DeviceFeature();
                devicefeature.type = -1;
                devicefeature.label = s;
                devicefeature.enabled = true;
                devicefeature.visible = true;
                infoItems.add(devicefeature);
                // Router row, present only when a router alias was reported.
                if (firmwareinfo.routerAlias != null)
                {
                    DeviceFeature devicefeature2 = new DeviceFeature();
                    devicefeature2.type = 8;
                    // The alias arrives hex-encoded and is decoded for display. For a slave it is
                    // then replaced by the SSID of the device DeviceManager2 holds under
                    // deviceitem.router, when that device is found; otherwise the decoded alias
                    // stays.
                    devicefeature2.value = HexEncoder.decode(firmwareinfo.routerAlias);
                    if (deviceitem != null && deviceitem.role.equals("slave"))
                    {
                        String s6 = deviceitem.router;
                        com.galsaza.service.DeviceManager2 devicemanager2 = com.galsaza.service.DeviceManager2.getInstance();
                        com.galsaza.model.DeviceItem deviceitem2 = devicemanager2.getDevice(s6);
                        if (deviceitem2 != null)
                            devicefeature2.value = deviceitem2.ssid;
                    }
                    // Every row below takes its label from itemLabels under the same code it
                    // stores in type.
                    Map map2 = itemLabels;
                    Byte byte4 = Byte.valueOf((byte)8);
                    String s11 = (String)map2.get(byte4);
                    devicefeature2.label = s11;
                    devicefeature2.visible = true;
                    devicefeature2.enabled = true;
                    infoItems.add(devicefeature2);
                }
                // Wi-Fi strength row, added only for a non-empty rssi; unlike the other rows it is
                // marked disabled.
                if (firmwareinfo.rssi != null && !com.galsaza.view.alarm.util.StringUtils.isEmpty(firmwareinfo.rssi))
                {
                    DeviceFeature devicefeature3 = new DeviceFeature();
                    devicefeature3.type = 13;
                    Map map3 = itemLabels;
                    Byte byte5 = Byte.valueOf((byte)13);
                    String s12 = (String)map3.get(byte5);
                    devicefeature3.label = s12;
                    devicefeature3.visible = true;
                    devicefeature3.enabled = false;
                    StringBuilder stringbuilder = new StringBuilder();
                    // Maps RSSI to a percentage in three linear bands using integer division. -50
                    // and above gives 100. From -80 to -51 the result is 24 + (rssi+80)*26/10, so
                    // -65 gives 24 + 390/10 = 63 and -80 gives 24. From -90 to -81 it is
                    // (rssi+90)*26/10, so -85 gives 13. Below -90 gives 0. A non-integer string
                    // throws and aborts the whole build.
                    int i2 = Integer.parseInt(firmwareinfo.rssi);
                    int j2;
                    if (i2 >= -50)
                        j2 = 100;
                    else
                    if (i2 >= -80)
                        j2 = 24 + (i2 + 80) * 26 / 10;
                    else
                    if (i2 >= -90)
                        j2 = (i2 + 90) * 26 / 10;
                    else
                        j2 = 0;
                    devicefeature3.value = stringbuilder.append(j2).append("%").toString();
                    infoItems.add(devicefeature3);
                }
                // The LAN IP comes from the cached DeviceItem rather than from firmwareinfo.ip.
                if (deviceitem.ip != null)
                {
                    DeviceFeature devicefeature4 = new DeviceFeature();
                    devicefeature4.type = 5;
                    devicefeature4.value = deviceitem.ip;
                    Map map4 = itemLabels;
                    Byte byte6 = Byte.valueOf((byte)5);
                    String s13 = (String)map4.get(byte6);
                    devicefeature4.label = s13;
                    devicefeature4.visible = true;
                    devicefeature4.enabled = true;
                    infoItems.add(devicefeature4);
                }
                // The MAC row is added only for a non-empty MAC.
                if (firmwareinfo.mac != null && firmwareinfo.mac.length() > 0)
                {
                    DeviceFeature devicefeature5 = new DeviceFeature();
                    devicefeature5.type = 12;
                    devicefeature5.value = firmwareinfo.mac;
                    Map map5 = itemLabels;
                    Byte byte7 = Byte.valueOf((byte)12);
                    String s14 = (String)map5.get(byte7);
                    devicefeature5.label = s14;
                    devicefeature5.visible = true;
                    devicefeature5.enabled = true;
                    infoItems.add(devicefeature5);
                }
                // Start of the hotspot section; its title row is added even when none of the rows
                // below are.
                DeviceFeature devicefeature6 = new DeviceFeature();
                devicefeature6.type = -1;
                devicefeature6.label = s1;
                devicefeature6.enabled = true;
                devicefeature6.visible = true;
                infoItems.add(devicefeature6);
                if (firmwareinfo.ssid != null)
                {
                    DeviceFeature devicefeature7 = new DeviceFeature();
                    devicefeature7.visible = true;
                    // A slave's SSID is shown disabled with actionType 0. Otherwise the row is
                    // enabled, and actionType is 1 only when AppConfig.ssidEditable. This role
                    // test uses endsWith, while most others compare with equals.
                    if (deviceitem.role.endsWith("slave"))
                    {
                        devicefeature7.actionType = 0;
                        devicefeature7.enabled = false;
                    }
                    else
                    {
                        if (AppConfig.ssidEditable)
                            devicefeature7.actionType = 1;
                        else
                            devicefeature7.actionType = 0;
                        devicefeature7.enabled = true;
                    }
                    devicefeature7.type = 1;
                    devicefeature7.value = firmwareinfo.ssid;
                    Map map6 = itemLabels;
                    Byte byte8 = Byte.valueOf((byte)1);
                    String s15 = (String)map6.get(byte8);
                    devicefeature7.label = s15;
                    infoItems.add(devicefeature7);
                }
                if (firmwareinfo.hiddenSsid != null)
                {
                    DeviceFeature devicefeature8 = new DeviceFeature();
                    devicefeature8.visible = true;
                    // The hidden-SSID row is added only for a non-slave role; for a slave nothing
                    // is added.
                    if (deviceitem.role.endsWith("slave"))
                    {
                        devicefeature8.actionType = 0;
                        devicefeature8.enabled = false;
                    }
                    else
                    {
                        devicefeature8.value = firmwareinfo.hiddenSsid;
                        devicefeature8.actionType = 0;
                        devicefeature8.enabled = true;
                        devicefeature8.type = 14;
                        Map map7 = itemLabels;
                        Byte byte9 = Byte.valueOf((byte)14);
                        String s16 = (String)map7.get(byte9);
                        devicefeature8.label = s16;
                        infoItems.add(devicefeature8);
                    }
                }
                // Password row, only for non-slave devices reporting a password status. The
                // trimmed raw status is kept in rawValue; exactly "0" shows the off text and any
                // other value shows the on text.
                if (!deviceitem.role.equals("slave") && firmwareinfo.passwordStatus != null)
                {
                    String s7 = firmwareinfo.passwordStatus.trim();
                    DeviceFeature devicefeature9 = new DeviceFeature();
                    devicefeature9.rawValue = s7;
                    if (s7.equals("0"))
                        devicefeature9.value = getString(R.string.dev_password_status_off);
                    else
                        devicefeature9.value = getString(R.string.dev_password_status_on);
                    Map map8 = itemLabels;
                    Byte byte10 = Byte.valueOf((byte)10);
                    String s17 = (String)map8.get(byte10);
                    devicefeature9.label = s17;
                    devicefeature9.actionType = 1;
                    devicefeature9.type = 10;
                    devicefeature9.visible = true;
                    devicefeature9.enabled = true;
                    infoItems.add(devicefeature9);
                }
                // Start of the other-information section.
                DeviceFeature devicefeature10 = new DeviceFeature();
                devicefeature10.type = -1;
                devicefeature10.label = s2;
                devicefeature10.enabled = true;
                devicefeature10.visible = true;
                infoItems.add(devicefeature10);
                // A blank or whitespace-only device name falls back to firmwareinfo.ssid in the
                // name row.
                if (deviceitem.name.trim().length() == 0)
                {
                    DeviceFeature devicefeature11 = new DeviceFeature();
                    devicefeature11.type = 0;
                    devicefeature11.value = firmwareinfo.ssid;
                    Map map11 = itemLabels;
                    Byte byte14 = Byte.valueOf((byte)0);
                    String s20 = (String)map11.get(byte14);
                    devicefeature11.label = s20;
                    devicefeature11.visible = true;
                    devicefeature11.enabled = true;
                    infoItems.add(devicefeature11);
                } else
                {
                    DeviceFeature devicefeature12 = new DeviceFeature();
                    devicefeature12.type = 0;
                    devicefeature12.value = deviceitem.name;
                    Map map12 = itemLabels;
                    Byte byte15 = Byte.valueOf((byte)0);
                    String s21 = (String)map12.get(byte15);
                    devicefeature12.label = s21;
                    devicefeature12.visible = true;
                    devicefeature12.enabled = true;
                    infoItems.add(devicefeature12);
                }
                if (firmwareinfo.version != null)
                {
                    // The version is formatted first, and a revision is appended below.
                    String versionString = VersionFormatter.format(firmwareinfo.version);
                    String revision = firmwareinfo.revision;
                    DeviceFeature fwVersionFeat = new DeviceFeature();
                    // actionType becomes 2 when playerStatus state is 1 or devStatus.routerName
                    // contains "backup" in any letter case, the same two conditions checkUpgrade
                    // and checkBackupWarning test; otherwise it is 0.
                    if (deviceitem.playerStatus.getState() == 1) {
                        fwVersionFeat.actionType = 2;
                    } else {
                        com.galsaza.model.FirmwareInfo firmwareinfo3 = deviceitem.devStatus;
                        boolean flag1 = false;
                        if (firmwareinfo3.routerName != null)
                        {
                            String s25 = firmwareinfo3.routerName.toLowerCase();
                            boolean flag2 = s25.contains("backup");
                            flag1 = false;
                            if (flag2)
                                flag1 = true;
                        }
                        if (flag1)
                            fwVersionFeat.actionType = 2;
                        else
                            fwVersionFeat.actionType = 0;
                    }
                    fwVersionFeat.type = 3;
                    StringBuilder stringBuilder = new StringBuilder(String.valueOf(versionString));
                    String revisionExt = revision;
                    // A non-empty revision is appended after a dot; a formatted version V with
                    // revision "12" gives "V.12", and an empty revision adds nothing.
                    if (!com.galsaza.view.alarm.util.StringUtils.isEmpty(revisionExt))
                    {
                        Object aobj5[] = new Object[1];
                        aobj5[0] = revisionExt;
                        revisionExt = String.format(".%s", aobj5);
                    }
                    else
                    {
                        revisionExt = "";
                    }
                    fwVersionFeat.value = stringBuilder.append(revisionExt).toString();
                    Map map = itemLabels;
                    Byte byte16 = Byte.valueOf((byte)3);
                    String s26 = (String)map.get(byte16);
                    fwVersionFeat.label = s26;
                    fwVersionFeat.visible = true;
                    fwVersionFeat.enabled = true;
                    infoItems.add(fwVersionFeat);
                }
                if (firmwareinfo.buildDate != null)
                {
                    DeviceFeature devicefeature14 = new DeviceFeature();
                    devicefeature14.type = 7;
                    devicefeature14.value = firmwareinfo.buildDate;
                    Map map13 = itemLabels;
                    Byte byte17 = Byte.valueOf((byte)7);
                    String s27 = (String)map13.get(byte17);
                    devicefeature14.label = s27;
                    devicefeature14.visible = true;
                    devicefeature14.enabled = true;
                    infoItems.add(devicefeature14);
                }
                // UUID row, shown whenever firmwareinfo carries a UUID.
                if (firmwareinfo.uuid != null)
                {
                    DeviceFeature devicefeature15 = new DeviceFeature();
                    devicefeature15.type = 4;
                    devicefeature15.value = firmwareinfo.uuid;
                    Map map14 = itemLabels;
                    Byte byte18 = Byte.valueOf((byte)4);
                    String s28 = (String)map14.get(byte18);
                    devicefeature15.label = s28;
                    devicefeature15.visible = true;
                    devicefeature15.enabled = true;
                    infoItems.add(devicefeature15);
                }
                // Language row, only for non-slave devices that report a language.
                if (!deviceitem.role.equals("slave") && firmwareinfo.language != null)
                {
                    DeviceFeature devicefeature16 = new DeviceFeature();
                    devicefeature16.type = 9;
                    // When featureMask passes isSingleBit, the value is the name of the first bit
                    // that matches in the fixed order 2, 4, 8, 32, 64, 128, 256; mask 8, for
                    // example, gives the German string. If none matches, as with mask 0, 1 or 16,
                    // the value stays devStatus.language. A mask with several bits shows
                    // firmwareinfo.language in upper case instead.
                    if (isSingleBit(deviceitem.devStatus.featureMask)) {
                        String s29 = null;
                        if (deviceitem != null)
                        {
                            s29 = deviceitem.devStatus.language;
                            if (isSingleBit(deviceitem.devStatus.featureMask))
                            {
                                // The bit tests below read the mask through the FeatureMask
                                // wrapper's bits field.
                                com.galsaza.model.source2.FeatureMask fm = new FeatureMask(deviceitem.devStatus.featureMask);
                                boolean flag3 = (2 & fm.bits) == 2;
                                if (flag3)
                                {
                                    s29 = resources.getString(R.string.lan_ch);
                                }
                                else
                                {
                                    boolean flag4 = (4 & fm.bits) == 4;
                                    if (flag4)
                                    {
                                        s29 = resources.getString(R.string.lan_en);
                                    }
                                    else
                                    {
                                        boolean flag5 = (8 & fm.bits) == 8;
                                        if (flag5)
                                        {
                                            s29 = resources.getString(R.string.German);
                                        }
                                        else
                                        {
                                            boolean flag6 = (32 & fm.bits) == 32;
                                            if (flag6)
                                            {
                                                s29 = resources.getString(R.string.Spanish);
                                            }
                                            else
                                            {
                                                boolean flag7 = (64 & fm.bits) == 64;
                                                if (flag7)
                                                {
                                                    s29 = resources.getString(R.string.French);
                                                }
                                                else
                                                {
                                                    boolean flag8 = (fm.bits & 128) == 128;
                                                    if (flag8)
                                                    {
                                                        s29 = resources.getString(R.string.Portuguese);
                                                    }
                                                    else
                                                    {
                                                        boolean flag9 = (fm.bits & 256) == 256;
                                                        if (flag9)
                                                            s29 = resources.getString(R.string.Italian);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        devicefeature16.value = s29;
                    }
                    else
                    {
                        devicefeature16.value = firmwareinfo.language.toUpperCase();
                    }
                    Map map15 = itemLabels;
                    Byte byte19 = Byte.valueOf((byte)9);
                    String s31 = (String)map15.get(byte19);
                    devicefeature16.label = s31;
                    devicefeature16.actionType = 1;
                    // actionType is 1, dropped to 0 when AppConfig.maxDuration is on and the mask
                    // passes isSingleBit. This matches showLanguageDialog, which shows no choices
                    // for such a mask under that setting.
                    if (AppConfig.maxDuration && isSingleBit(deviceitem.devStatus.featureMask))
                        devicefeature16.actionType = 0;
                    // With AppConfig.tvSkip the row is hidden, and a hidden row is not added at
                    // all.
                    if (AppConfig.tvSkip)
                        devicefeature16.visible = false;
                    else
                        devicefeature16.visible = true;
                    if (devicefeature16.visible)
                    {
                        devicefeature16.enabled = true;
                        infoItems.add(devicefeature16);
                    }
                }
                // Alexa-language and restore rows are only for non-slave devices.
                if (!deviceitem.role.equals("slave"))
                {
                    String s3;
                    if (firmwareinfo.extraText != null)
                    {
                        // The Alexa row needs non-null extraText, a non-empty Alexa language on
                        // the shared deviceInfo and AppConfig.alexaEnabled; its value is
                        // emptyText.
                        if (!com.galsaza.view.alarm.util.StringUtils.isEmpty(WAApplication.instance.deviceInfo.devStatus.alexaLanguage))
                        {
                            DeviceFeature devicefeature17 = new DeviceFeature();
                            devicefeature17.type = 16;
                            String s22 = emptyText;
                            devicefeature17.value = s22;
                            Map map16 = itemLabels;
                            Byte byte11 = Byte.valueOf((byte)16);
                            String s23 = (String)map16.get(byte11);
                            devicefeature17.label = s23;
                            devicefeature17.visible = true;
                            devicefeature17.enabled = true;
                            devicefeature17.actionType = 1;
                            if (AppConfig.alexaEnabled)
                            {
                                infoItems.add(devicefeature17);
                            }
                        }
                    }
                    // The restore-defaults row depends on a reported password status and carries
                    // an empty value.
                    if (firmwareinfo.passwordStatus != null)
                    {
                        DeviceFeature devicefeature18 = new DeviceFeature();
                        devicefeature18.type = 11;
                        s3 = "";
                        devicefeature18.value = s3;
                        devicefeature18.actionType = 1;
                        Map map9 = itemLabels;
                        Byte byte12 = Byte.valueOf((byte)11);
                        String s18 = (String)map9.get(byte12);
                        devicefeature18.label = s18;
                        devicefeature18.visible = true;
                        devicefeature18.enabled = true;
                        infoItems.add(devicefeature18);
                    }
                }
                // Reached only when every step above succeeded; the adapter receives the complete
                // new list.
                adapter.setItems(infoItems);
            }
            catch(Exception localException)
            {
                localException.printStackTrace();
            }
    }

    /**
     * Returns true and shows a confirmation when devStatus.routerName contains "backup" in any
     * letter case, e.g. "MyBackup". It returns false, showing nothing, for a null device, a null
     * routerName or no match. UpgradeConfirmListener receives the device, the dialog and the
     * resources used for its text.
     */
    public final boolean checkBackupWarning(com.galsaza.model.DeviceItem deviceitem)
    {
        if (deviceitem != null)
        {
            com.galsaza.model.FirmwareInfo firmwareinfo = deviceitem.devStatus;
            boolean flag = false;
            if (firmwareinfo.routerName != null)
            {
                String s = firmwareinfo.routerName.toLowerCase();
                boolean flag1 = s.contains("backup");
                flag = false;
                if (flag1)
                {
                    flag = true;
                }
            }
            if (flag)
            {
                com.galsaza.view.dlg.OkDialog okdialog = new OkDialog(this);
                Resources resources1 = getResources();
                String s1 = resources1.getString(R.string.hint_build_backup_internet_one);
                okdialog.setAlias(s1);
                okdialog.setCancelVisible(true);
                // showConfirm prepares the dialog's confirm mode before show displays it.
                okdialog.showConfirm();
                // lastAction is cleared before each dialog that checkBackupWarning or checkUpgrade
                // shows.
                lastAction = 0;
                UpgradeConfirmListener updateconfirmlistener = new UpgradeConfirmListener(this, deviceitem, okdialog, resources1);
                okdialog.listener = updateconfirmlistener;
                okdialog.show();
                return true;
            }
        }
        return false;
    }

    /**
     * When playerStatus state is 1, a two-button dialog is shown, and UpgradePromptListener
     * handles the choice. Otherwise the device is only asked to start a check, by a GET of
     * httpapi.asp with command=StartCheck on its IP.
     */
    final void checkUpgrade(com.galsaza.model.DeviceItem deviceitem)
    {
        if (deviceitem.playerStatus.getState() == 1)
        {
            com.galsaza.view.dlg.OkDialog okdialog = new OkDialog(this);
            String s = getString(R.string.txt_not_now);
            String s1 = getString(R.string.txt_upgrade);
            // The buttons read "not now" and "upgrade", in that order.
            okdialog.setButtonTexts(s, s1);
            StringBuilder stringbuilder = new StringBuilder(String.valueOf(getString(R.string.about_dev_has_newversion))).append("  ");
            // The latest version is read from the shared deviceInfo, not from the deviceitem
            // argument, and is appended after two spaces to the new-version message.
            String s2 = WAApplication.instance.deviceInfo.devStatus.latestVersion;
            String s3 = VersionFormatter.format(s2);
            String s4 = stringbuilder.append(s3).toString();
            okdialog.setAlias(s4);
            lastAction = 0;
            UpgradePromptListener updateprompt = new UpgradePromptListener(this, deviceitem, okdialog);
            okdialog.listener = updateprompt;
            okdialog.show();
            return;
        }
        else
        {
            String s5 = WAApplication.instance.deviceInfo.ip;
            String s6 = (new StringBuilder("http://")).append(s5).append("/httpapi.asp?").toString();
            Object aobj[] = new Object[2];
            aobj[0] = s6;
            aobj[1] = "command=StartCheck";
            String s7 = String.format("%s%s", aobj);
            // A base HttpCallback receives the reply, so nothing in this class acts on the result
            // of the check.
            HttpCallback httpcallback = new HttpCallback();
            HttpClient.get(s7, httpcallback);
            return;
        }
    }

    /**
     * Behaviour depends on AppConfig.maxDuration. When it is on, a choice dialog lists one option
     * per supported language bit in featureMask, each with a listener holding s. Mask 6 lists the
     * lan_ch and lan_en strings, while mask 4 or 0 returns with nothing shown, as does a null
     * device. When it is off, s is shown in a TextDialog whose result goes to NameDialogListener.
     */
    final void showLanguageDialog(String s)
    {
        if (AppConfig.maxDuration)
        {
            com.galsaza.model.DeviceItem deviceitem = WAApplication.instance.deviceInfo;
            if (deviceitem != null)
            {
                com.galsaza.view.dlg.ChoiceDialogBuilder choicedialogbuilder = (new ChoiceDialogBuilder(this)).setCancelable().setCanceledOnTouchOutside().setFullWidth();
                String s2 = resources.getString(R.string.Change_speaker_language);
                choicedialogbuilder.setTitle(s2);
                int j = deviceitem.devStatus.featureMask;
                if (j != 0)
                {
                    boolean flag = false;
                    if (j != 0)
                    {
                        boolean flag3 = false;
                        // Inline form of the isSingleBit test: flag ends true only if the mask
                        // equals 1 shifted by one of 0 to 14.
                        for (int i = 0; ; i++)
                        {
                            if (i >= 15)
                                break;
                            boolean flag4 = j == 1 << i;
                            if (flag4)
                            {
                                flag3 = true;
                                break;
                            }
                        }
                        flag = flag3;
                    }
                    // Options are offered only when the mask holds more than one choice.
                    if (!flag)
                    {
                        com.galsaza.model.source2.FeatureMask fm2 = new FeatureMask(j);
                        boolean flag1 = (2 & fm2.bits) == 2;
                        if (flag1)
                        {
                            String s3 = resources.getString(R.string.lan_ch);
                            int k = resources.getColor(R.color.blue_txt_normal);
                            // Each option's listener is given the same s this dialog was opened
                            // with.
                            ZhCnLanguageListener zhcnlanguagelistener = new ZhCnLanguageListener(this, s);
                            choicedialogbuilder.addOption(s3, k, zhcnlanguagelistener);
                        }
                        boolean flag2 = (4 & fm2.bits) == 4;
                        if (flag2)
                        {
                            String s4 = resources.getString(R.string.lan_en);
                            int l = resources.getColor(R.color.blue_txt_normal);
                            EnUsLanguageListener enuslanguagelistener = new EnUsLanguageListener(this, s);
                            choicedialogbuilder.addOption(s4, l, enuslanguagelistener);
                        }
                        boolean flag5 = (8 & fm2.bits) == 8;
                        if (flag5)
                        {
                            String s5 = resources.getString(R.string.German);
                            int i1 = resources.getColor(R.color.blue_txt_normal);
                            GerDeLanguageListener gerdelanguagelistener = new GerDeLanguageListener(this, s);
                            choicedialogbuilder.addOption(s5, i1, gerdelanguagelistener);
                        }
                        boolean flag6 = (32 & fm2.bits) == 32;
                        if (flag6)
                        {
                            String s6 = resources.getString(R.string.Spanish);
                            int j1 = resources.getColor(R.color.blue_txt_normal);
                            SpanishLanguageListener spanishlanguagelistener = new SpanishLanguageListener(this, s);
                            choicedialogbuilder.addOption(s6, j1, spanishlanguagelistener);
                        }
                        boolean flag7 = (fm2.bits & 64) == 64;
                        if (flag7)
                        {
                            String s7 = resources.getString(R.string.French);
                            int k1 = resources.getColor(R.color.blue_txt_normal);
                            FrenchLanguageListener frenchlanguagelistener = new FrenchLanguageListener(this, s);
                            choicedialogbuilder.addOption(s7, k1, frenchlanguagelistener);
                        }
                        boolean flag8 = (fm2.bits & 128) == 128;
                        if (flag8)
                        {
                            String s8 = resources.getString(R.string.Portuguese);
                            int l1 = resources.getColor(R.color.blue_txt_normal);
                            PortugueseLanguageListener portugueselanguagelistener = new PortugueseLanguageListener(this, s);
                            choicedialogbuilder.addOption(s8, l1, portugueselanguagelistener);
                        }
                        boolean flag9 = (fm2.bits & 256) == 256;
                        if (flag9)
                        {
                            String s9 = resources.getString(R.string.Italian);
                            int i2 = resources.getColor(R.color.blue_txt_normal);
                            ItalianLanguageListener italianlanguagelistener = new ItalianLanguageListener(this, s);
                            choicedialogbuilder.addOption(s9, i2, italianlanguagelistener);
                        }
                        // Options were added in the fixed bit order, so the list order never
                        // depends on the mask value beyond which entries appear.
                        choicedialogbuilder.show();
                        return;
                    }
                    else
                    {
                        return;
                    }
                } else
                {
                    return;
                }
            }
        } else
        {
            TextDialog textdialog = new TextDialog(this);
            // The text dialog starts with s as its content.
            textdialog.setText(s);
            NameDialogListener namedialoglistener = new NameDialogListener(this);
            textdialog.setListener(namedialoglistener);
            textdialog.show();
            return;
        }
    }

    /**
     * Sets the speaker's prompt language (e.g. "en_us") and shows the list again with it.
     */
    final void applyLanguage(String language)
    {
        com.galsaza.model.DeviceItem deviceitem = WAApplication.instance.deviceInfo;
        if (deviceitem != null)
        {
            com.galsaza.action.DevicePropertyApi.setLanguage(deviceitem, language);
            // The cached language is updated right after the request, so the shared deviceInfo
            // matches it before loadDeviceInfo rebuilds the list or requests a new status.
            deviceitem.devStatus.language = language;
            loadDeviceInfo();
        }
    }

    /**
     * Opens the device-add screen with the boolean extra ConnectNetwork set to true.
     */
    static void openDeviceAdd(AboutDeviceActivity activity)
    {
        Intent intent = new Intent(activity, LinkDeviceAddActivity.class);
        intent.putExtra("ConnectNetwork", true);
        activity.startActivity(intent);
    }

    static void showAlexaLanguageDialog(AboutDeviceActivity activity)
    {
        // No dialog opens when the device reports no Alexa language; the selection goes to
        // AlexaLanguageSelectListener.
        if (!com.galsaza.view.alarm.util.StringUtils.isEmpty(WAApplication.instance.deviceInfo.devStatus.alexaLanguage))
        {
            new AlexaLanguageDialog(activity, new AlexaLanguageSelectListener(activity)).show();
        }
    }

    static void setAlexaLanguage(AboutDeviceActivity activity, String s)
    {
        com.galsaza.model.DeviceItem deviceitem = WAApplication.instance.deviceInfo;
        // Ignored when there is no current device or s is empty; otherwise a wait indicator is
        // shown before the request.
        if (deviceitem != null && !TextUtils.isEmpty(s))
        {
            WAApplication.instance.showLoading(activity, true, activity.getString(R.string.Please_wait));
            // AlexaLanguageSetCallback is given both the activity and the requested value s.
            com.galsaza.action.AlexaLanguageApi.setAlexaLanguage(deviceitem, s, new AlexaLanguageSetCallback(activity, s));
        }
    }

    /**
     * Teardown runs in a fixed order: hide the wait indicator, reset ActivityHelper and unregister
     * from it as the reverse of onCreate, then finish. overridePendingTransition comes right after
     * finish so the slide applies to this exit.
     */
    static void finishWithSlide(AboutDeviceActivity activity)
    {
        WAApplication.instance.showLoading(activity, false, null);
        com.galsaza.app.ActivityHelper.reset();
        com.galsaza.app.ActivityHelper.unregister(activity);
        activity.finish();
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Nothing happens when there is no current device. Otherwise the wait indicator is shown and
     * the new SSID sent without a reply handler.
     */
    static void changeSsid(AboutDeviceActivity activity, String s)
    {
        if (WAApplication.instance.deviceInfo != null)
        {
            WAApplication.instance.showLoading(activity, true, activity.getString(R.string.ap_config_current_device_going));
            com.galsaza.action.DevicePropertyApi.updateSsid(WAApplication.instance.deviceInfo, s);
            // ActivityRestartTask is started on a fixed 3000 ms delay rather than by any reply
            // from the device.
            activity.handler.postDelayed(new ActivityRestartTask(activity), 3000L);
        }
    }

    /**
     * The UUID is read before the request and passed to RestoreFactoryCallback with the activity,
     * so the callback holds the value from this moment. The request is a GET of httpapi.asp with
     * command=restoreToDefault on the device's IP.
     */
    static void restoreFactoryDefaults(AboutDeviceActivity activity)
    {
        String s = WAApplication.instance.deviceInfo.uuid;
        WAApplication.instance.showLoading(activity, true, activity.getString(R.string.pleasewait));
        com.galsaza.model.DeviceItem deviceitem = WAApplication.instance.deviceInfo;
        RestoreFactoryCallback restorecallback = new RestoreFactoryCallback(activity, s);
        HttpClient.get("http://" + deviceitem.ip + "/httpapi.asp?command=restoreToDefault", restorecallback);
    }

    // True when the mask is zero or has exactly one of its lowest 15 bits set
    private static boolean isSingleBit(int mask)
    {
        // Mask 0 skips the loop and returns true. Mask 8 equals 1 << 3, giving true. Mask 6
        // matches no single shift, giving false. So does 1 << 15, since the loop stops at 14.
        boolean flag = true;
        if (mask != 0)
        {
            for (int i = 0; i < 15; i++)
            {
                if (mask == 1 << i)
                    return flag;
            }
            flag = false;
        }
        return flag;
    }

    static void fillInfoList(AboutDeviceActivity activity, com.galsaza.model.FirmwareInfo firmwareinfo)
    {
        // Static form of buildInfoList for code that holds the activity; same rules, including
        // nothing for a null firmwareinfo.
        activity.buildInfoList(firmwareinfo);
    }

    /**
     * Shows a PromptDialog titled s. Its PasswordDialogListener2 is given the SSID read from the
     * shared deviceInfo when the dialog is built, not when it is confirmed.
     */
    final void showRenameDialog(String s)
    {
        String s2 = WAApplication.instance.deviceInfo.ssid;
        PromptDialog promptdialog = new PromptDialog(this);
        promptdialog.setTitle(s);
        PasswordDialogListener2 passworddialoglistener = new PasswordDialogListener2(this, s2);
        promptdialog.setListener(passworddialoglistener);
        promptdialog.show();
    }

    /**
     * Application resources, null until onCreate; buildInfoList, the dialogs and the label map
     * read their text through it.
     */
    Resources resources;
    com.galsaza.view.dlg.OptionDialog optionDialog;
    final com.galsaza.action.device.DeviceListener deviceListener;
    /**
     * Set to 0 by checkBackupWarning and checkUpgrade each time they show a dialog.
     */
    private int lastAction;
    /**
     * Set to "" in the constructor; used as extraText on the slave path and as the Alexa row's
     * value.
     */
    String emptyText;
}
