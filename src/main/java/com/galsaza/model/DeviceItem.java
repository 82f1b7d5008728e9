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
        return copy;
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
