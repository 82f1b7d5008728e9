package com.galsaza.model;

import com.galsaza.view.pagesdevconfig.DeviceConfigView;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A speaker on the network, either a master or a slave. Each item has its own PlayerStatus.
 */
public class DeviceItem implements Serializable {
    public String uuid;
    public String model;
    public String name;
    public String alias;
    public String ssid;
    public String ip;
    public String version;
    public FirmwareInfo devStatus;
    public String maskState;
    public String role;
    public int expired;
    public PlayerStatus playerStatus;
    public boolean reserved;
    public String group;
    public boolean hidden;
    public String router;
    public String routerAlias;
    public int stale;
    public String mac;
    public boolean pending;
    public String note;
    public int sortKey;
    public int retryCount;
    public String token;
    public String tag;
    public DeviceConfigView settings;
    public long lastSeen;
    /** True while the speaker does not answer; DeviceHub clears it when it answers again. */
    public boolean offline;
    /** Set while the device list marks this speaker (see WAApplication.markedDevices). */
    public boolean marked;
    /** Set while the device list shows this speaker's loading overlay. */
    public boolean loading;
    /** Set while the speaker is pairing. */
    public boolean pairing;
    /** Inputs found on the speaker: a USB disk (usbOnline), a TF card (mmcOnline), and the MCU's state messages. */
    public boolean usbOnline;
    public boolean mmcOnline;
    public String usbStatusMessage = "";
    public String mmcStatusMessage = "";
    public String passMessage = "";
    /** Bass and treble as the MCU reports them (bassValue, trebleValue) and as the settings page shows them. */
    public int bassValue;
    public int trebleValue;
    public int bass;
    public int treble;
    public String bassTreble = "";
    /** The product folder name of the firmware files and the update server found for it. */
    public String productId = "";
    public String updateServerUrl = "";
    /** The key of the album shown for this speaker in the device list. */
    public String albumKey = "";
    /**
     * Other names of role (groupRole), router (masterUuid, the master of a slave), name
     * (friendlyName, displayName, customName, deviceName, masterName) and ssid (ssidName,
     * defaultName): plain copies that screens read; name, ssid, role and router are the ones kept.
     */
    public String groupRole = "";
    public String masterUuid = "";
    public String masterName = "";
    public String friendlyName = "";
    public String displayName = "";
    public String customName = "";
    public String deviceName = "";
    public String ssidName = "";
    public String defaultName = "";
    /** The same status under the names other screens read it by: firmware is devStatus, deviceInfo is playerStatus. */
    public FirmwareInfo firmware;
    public PlayerStatus deviceInfo;
    /** The same PlayerStatus as playerStatus, under the names other screens read it by. */
    public PlayerStatus status;
    public PlayerInfo playerInfo;
    /** The input mode view of playerStatus. */
    public DevicePlayInfo playInfo;

    public DeviceItem() {
         this.role = "unkown";
         this.maskState = "mask";
         this.expired = 0;
         this.version = "0.0";
         this.devStatus = new FirmwareInfo();
         this.playerStatus = new PlayerStatus();
         this.router = "";
         this.routerAlias = "";
         this.stale = 0;
         this.pending = false;
         this.reserved = false;
         this.note = "";
         this.sortKey = 0;
         this.retryCount = 0;
         this.token = "";
         this.tag = "";
         this.model = "";
         this.group = "";
         this.hidden = false;
         this.settings = new DeviceConfigView();
         this.lastSeen = 0;
         this.alias = "";
         linkStatus();
    }

    /**
     * Builds a slave from one slave_list entry. Fields are read in order, and on a missing key the
     * item built so far is returned: a missing volume leaves uuid null and playerStatus unset.
     */
    public static DeviceItem fromJson(JSONObject obj) {
        DeviceItem item = new DeviceItem();
        try {
             item.ip = obj.getString("ip");
             String maskState = obj.getString("mask");
            // Only "0" means unmasked; any other value is masked.
            if (maskState.equals("0")) {
                 item.maskState = "unmask";
            } else {
                 item.maskState = "mask";
            }
             item.role = "slave";
             int volume = obj.getInt("volume");
             String mutestate = obj.getString("mute");
             int channel = obj.getInt("channel");
             item.version = obj.getString("version");
             item.uuid = obj.getString("uuid");
             item.name = obj.getString("name");
             item.ssid = obj.getString("ssid");
             item.playerStatus.setDeviceUuid(item.uuid);
             // A new PlayerStatus has a fresh gate, so the gated setter applies the value.
             item.playerStatus.setVolumeGated(volume);
             item.playerStatus.setMute(mutestate);
             item.playerStatus.setChannel(channel);
             item.linkStatus();
            return item;
        } catch (Exception e) {
            return item;
        }
    }

    /**
     * Shallow copy: playerStatus and devStatus are shared with the source, so state changes show
     * in both. Fields not listed get constructor defaults.
     */
    public final DeviceItem copy() {
         DeviceItem copy = new DeviceItem();
         copy.devStatus = this.devStatus;
         copy.expired = this.expired;
         copy.ip = this.ip;
         copy.name = this.name;
         copy.maskState = this.maskState;
         copy.router = this.router;
         copy.routerAlias = this.routerAlias;
         copy.ssid = this.ssid;
         copy.uuid = this.uuid;
         copy.version = this.version;
         copy.role = this.role;
         copy.playerStatus = this.playerStatus;
         copy.linkStatus();
        return copy;
    }

    /**
     * Points status, playerInfo, deviceInfo and playInfo at playerStatus, firmware at devStatus,
     * and the other names at role, router, name and ssid; call it after replacing any of those.
     */
    public final void linkStatus() {
        this.status = this.playerStatus;
        this.playerInfo = this.playerStatus;
        this.deviceInfo = this.playerStatus;
        this.playInfo = new DevicePlayInfo(this.playerStatus);
        this.firmware = this.devStatus;
        this.groupRole = this.role;
        this.masterUuid = this.router;
        this.masterName = this.routerAlias;
        this.friendlyName = this.name;
        this.displayName = this.name;
        this.customName = this.name;
        this.deviceName = this.name;
        this.ssidName = this.ssid;
        this.defaultName = this.ssid;
    }

    @Override
    public String toString() {
        return "DeviceItem [uuid=" + this.uuid + ", ssidName=" + this.ssid
                + ", Name=" + this.name + ", Router=" + this.router
                + ", RouterAlias=" + this.routerAlias + ", IP=" + this.ip
                + ", pendMask=" + this.maskState + ", pendSlave=" + this.role
                + ", devStatus=" + this.devStatus + ", expired=" + this.expired
                + ", Version=" + this.version + "]";
    }
}
