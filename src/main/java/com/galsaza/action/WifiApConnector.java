/*
 * Builds httpapi.asp commands that tell a device which Wi-Fi network to join and sends them as GET
 * requests. The credentials come either from stored FirmwareInfo or from a scanned ApInfo.
 * Passwords are hex-encoded with HexEncoder, and an empty password or a NONE encryption selects
 * open authentication. Replies go to the callback object named in each call.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.http.HttpCallback;
import com.galsaza.http.HttpClient;
import com.galsaza.model.ApInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.FirmwareInfo;
import com.galsaza.utils.HexEncoder;

public final class WifiApConnector {

    public static void connectMasterAp(DeviceItem masterDevice, DeviceItem slaveFirmwareSource) {
        String masterIp = masterDevice.ip;
        // The credentials come from slaveFirmwareSource, while the command goes to masterDevice's
        // IP.
        FirmwareInfo masterFwInfo = slaveFirmwareSource.devStatus;
        String ssid = masterFwInfo.ssid;
        String channel = masterFwInfo.channel;
        // 注意Master的SSID是Hex编码的
        String ssidHex = HexEncoder.encode(ssid.getBytes()).toUpperCase();
        String pwd = masterFwInfo.password;
        // An empty password selects OPEN and NONE; any other password selects WPA2PSK and AES.
        String auth = pwd.length() == 0 ? "OPEN" : "WPA2PSK";
        String encry = pwd.length() == 0 ? "NONE" : "AES";
        String pwdHex = HexEncoder.encode(pwd.getBytes()).toUpperCase();
        // Example shape with channel 6 and a password:
        // ConnectMasterAp:ssid=<hex>:ch=6:auth=WPA2PSK:encry=AES:pwd=<hex>:chext=0.
        String cmd = "ConnectMasterAp"
                + ":ssid=" + ssidHex
                + ":ch=" + channel
                + ":auth=" + auth
                + ":encry=" + encry
                + ":pwd=" + pwdHex
                + ":chext=0";
        String url = "http://" + masterIp + "/httpapi.asp?command=" + cmd;

        HttpClient.get(15, url, new ConnectMasterApCallback());
    }

    public static void connectSlaveAp(DeviceItem nextSlave, DeviceItem firstSlave, DeviceItem deviceRef) {
        final String nextSlaveIp = nextSlave.ip;
        final String firstSlaveIp = firstSlave.ip;
        FirmwareInfo firstSlaveFwInfo = deviceRef.devStatus;
        String ssid = firstSlaveFwInfo.ssid;
        String channel = firstSlaveFwInfo.channel;
        String ssidHex = HexEncoder.encode(ssid.getBytes());
        String pwd = firstSlaveFwInfo.password;
        String auth = pwd.length() == 0 ? "OPEN" : "WPA2PSK";
        String encry = pwd.length() == 0 ? "NONE" : "AES";
        String pwdHex = HexEncoder.encode(pwd.getBytes());
        // The request goes to firstSlave's IP and names nextSlave's IP inside the
        // multiroom:ConnnectAP prefix. The credentials come from deviceRef. Unlike
        // connectMasterAp, the hex strings are not upper-cased, and chext is 1.
        String cmd = "multiroom:ConnnectAP:" + nextSlaveIp
                + ":ConnectMasterAp"
                + ":ssid=" + ssidHex
                + ":ch=" + channel
                + ":auth=" + auth
                + ":encry=" + encry
                + ":pwd=" + pwdHex
                + ":chext=1";
        String url = "http://" + firstSlaveIp + "/httpapi.asp?command=" + cmd;
        Log.v("wlanConnectAp", "wlanConnectAp m_s2mstart " + url);

        HttpClient.get(15, url, new ConnectSlaveApCallback());
    }

    public static void getConnectState(String deviceIp, HttpCallback callback) {
        // A null IP returns without sending a request, so the callback is never called.
        if (deviceIp == null) {
            return;
        }
        HttpClient.get(15, String.format("http://%s/httpapi.asp?command=wlanGetConnectState", deviceIp),
                new SlaveStatusHandler(callback));
    }

    public static void connectAp(String deviceIp, ApInfo apInfo, String pwd, HttpCallback callback) {
        String ssid = apInfo.ssid;
        String channel = "" + apInfo.channel;
        String pwdHex;
        String auth;
        String encry;
        // For an open network, the pwd argument is ignored and pwd= is left empty. Otherwise the
        // AP's own auth and encry are used with the hex of pwd. apInfo.encry must not be null.
        if (apInfo.encry.equals("NONE")) {
            pwdHex = "";
            auth = "OPEN";
            encry = "NONE";
        } else {
            pwdHex = HexEncoder.encode(pwd.getBytes());
            auth = apInfo.auth;
            encry = apInfo.encry;
        }

        // Unlike the multiroom commands, the ssid is used as stored in apInfo and is not
        // hex-encoded here.
        String cmd = "wlanConnectApEx"
                + ":ssid=" + ssid
                + ":ch=" + channel
                + ":auth=" + auth
                + ":encry=" + encry
                + ":pwd=" + pwdHex
                + ":chext=" + "1";
        String url = "http://" + deviceIp + "/httpapi.asp?command=" + cmd;
        // Both the ssid and hex fields in this log print apInfo.ssid, the same value.
        Log.v("wlanConnectAp", "wlanConnectAp:" + url + "   but ssid=" + ssid + " , hex=" + apInfo.ssid);

        // Passes 8 as the first argument instead of the 15 used elsewhere in this class.
        HttpClient.get(8, url, new SlaveStatusHandler(callback));
    }

}
