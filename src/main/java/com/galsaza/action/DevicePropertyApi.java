package com.galsaza.action;

import android.util.Log;

import com.galsaza.http.HttpCallback;
import com.galsaza.http.HttpClient;
import com.galsaza.model.DeviceItem;

public final class DevicePropertyApi {

	public static void setShutdown(DeviceItem nowDev, int time,
			StringResultListener listener) {
		
		String deviceIp = nowDev.ip;
		String cmd = "setShutdown";
		int min = -1;
		// A time of 0 is sent as -1, and any other value is sent as given. So 0 gives
		// setShutdown:-1 and 30 gives setShutdown:30.
		if (time == 0) {
			min = -1;
		}else{
			min = time;
		}
		String url = String.format("http://%s/httpapi.asp?command=%s:%d",
				deviceIp, cmd, min);
				
		HttpClient.get(url, new ShutdownCallback(listener));
	}

	public static void getApList(DeviceItem nowDev, ApListListener listener) {
		String deviceIp = nowDev.ip;
		String cmd = "wlanGetApListEx";
		String url = "http://" + deviceIp + "/httpapi.asp?command=" + cmd;

		// Passes 15 as the first argument of the three-argument HttpClient.get, as the multiroom
		// helpers do. ApListParsingCallback parses the reply.
		HttpClient.get(15, url, new ApListParsingCallback(listener));
	}

	public static void getStatus(DeviceItem nowDev, DevicePropertyListener listener) {
		String deviceIp = nowDev.ip;
		String cmd = "getStatusEx";
		String url = "http://" + deviceIp + "/httpapi.asp?command=" + cmd;
		Log.v("DeviceProperty", "url==>" + url);
		
		HttpClient.get(url, new DevicePropertyCallback(listener));
	}

	public static void getShutdown(DeviceItem nowDev, StringResultListener listener) {
		String deviceIp = nowDev.ip;
		String cmd = "getShutdown";

		String url = String.format("http://%s/httpapi.asp?command=%s",
				deviceIp, cmd);

		HttpClient.get(url, new GetShutdownCallback(listener));
	}

	public static void setLanguage(DeviceItem nowDev, String language) {
		String deviceIp = nowDev.ip;
		String cmd = "setLanguage";

		// The language is inserted without URL encoding.
		String url = String.format("http://%s/httpapi.asp?command=%s:%s",
				deviceIp, cmd, language);

		HttpClient.get(url, new HttpCallback());
	}
	
	public static void setGroupName(DeviceItem nowDev, String groupName,HttpCallback callback) {
		String deviceIp = nowDev.ip;
		String cmd = "setGroupName";

		// The group name is URL-encoded before it goes into the URL.
		String name;
		try {
			name = java.net.URLEncoder.encode(groupName, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			// Java always supports UTF-8, so this fallback to the raw name is not expected to run.
			// For example, "Living Room" encodes to Living+Room.
			name = groupName;
		}
		String url = String.format("http://%s/httpapi.asp?command=%s:%s",
				deviceIp, cmd, name);
		Log.i("MUZO-UI", "setGroupName: "+url);
		HttpClient.get(url, callback);
	}
	

	public static void getStatusByHost(String hostName, DevicePropertyListener listener) {
		// Sends the same request as getStatus, but addressed by a host string instead of a
		// DeviceItem.
		String deviceIp = hostName;
		String cmd = "getStatusEx";
		String url = "http://" + deviceIp + "/httpapi.asp?command=" + cmd;
		Log.v("DeviceProperty", "url==>" + url);

		HttpClient.get(url, new DevicePropertyUrlCallback(listener));
	}

	/**
	 * Renames the speaker's own Wi-Fi network (setSSID), the name trimmed and URL-encoded.
	 */
	public static void updateSsid(DeviceItem nowDev, String ssid) {
		String name;
		try {
			// Example: " My Speaker " is sent as setSSID:My+Speaker. A null ssid throws before any
			// request is made.
			name = java.net.URLEncoder.encode(ssid.trim(), "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			name = ssid.trim();
		}
		HttpClient.get("http://" + nowDev.ip + "/httpapi.asp?command=setSSID:" + name, new HttpCallback());
	}

	public static void setNetwork(DeviceItem nowDev, String netTypeStr) {
		String deviceIp = nowDev.ip;
		String cmd = "setNetwork";
		int netType = 0;
		// netType is 1 for any non-empty string and 0 for an empty one, so "" gives setNetwork:0:
		// and "abc" gives setNetwork:1:abc, unencoded.
		if (netTypeStr.length()> 0){
			netType = 1;
		}
		String url = String.format("http://%s/httpapi.asp?command=%s:%d:%s",
				deviceIp, cmd, netType,netTypeStr);

		HttpClient.get(url, new HttpCallback());
	}
	
	public static void setSwitchMode(DeviceItem nowDev, String mode) {
		String deviceIp = nowDev.ip;
		String cmd = "setPlayerCmd";

		// The mode follows a fixed switchmode segment, so mode "x" gives
		// setPlayerCmd:switchmode:x, unencoded.
		String url = String.format("http://%s/httpapi.asp?command=%s:switchmode:%s",
				deviceIp, cmd, mode);

		HttpClient.get(url, new HttpCallback());
	}

}
