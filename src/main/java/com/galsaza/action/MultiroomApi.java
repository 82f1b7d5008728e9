/*
 * Builds httpapi.asp command URLs from device IPs and sends them over HTTP. Most commands go to a
 * group master about one of its slaves, and a few go to a single device. Almost every call goes
 * through HttpClient.request or requestWithTimeout with a handler that interprets the reply.
 * getSlaveVolume instead uses the shared static SyncHttpClient, which performs the request
 * synchronously on the calling thread. IPs, channel and volume values are appended unencoded; only
 * device names are URL- or hex-encoded.
 */
package com.galsaza.action;

import android.util.Log;

import app.AppConfig;

import com.debug.DebugLog;
import com.loopj.android.http.SyncHttpClient;
import com.galsaza.http.HttpCallback;
import com.galsaza.http.HttpClient;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.HexEncoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class MultiroomApi {
	
	/**
	 * One client is shared by every getSlaveVolume call, created once when the class loads.
	 */
	static SyncHttpClient	httpClient;

	static {
		httpClient = new SyncHttpClient();
	}

	public static void getSlaveList(DeviceItem master, SlaveListListener listener) {
		String s=(new StringBuilder())
			.append("http://").append(master.ip).append("/httpapi.asp?command=multiroom:")
			.append("getSlaveList")
			.toString();
		Log.v("slavelist", "getSlaveList entry"+s);
		HttpClient.requestWithTimeout(10, s, new SlaveListHandler(listener, master));
		return;
	}

	public static void getNetwork(DeviceItem device, NetworkListener listener){
		String s=(new StringBuilder())
	    .append("http://").append(device.ip).append("/httpapi.asp?command=")
	    .append("getNetwork").toString();
		
		HttpClient.requestWithTimeout(10, s, new NetworkHandler(listener));
		return;
	}

	/**
	 * Appends "SlaveChannel:" + slave IP + ":" + i. The handler is also given i.
	 */
	public static void setSlaveChannel(DeviceItem master, DeviceItem slave, int i){
		String s=(new StringBuilder())
		.append("http://").append(master.ip).append("/httpapi.asp?command=multiroom:")
		.append("SlaveChannel:").append(slave.ip).append(":").append(i).toString();
		Log.v("slaveChannel", "slaveChannel"+s);
		HttpClient.request(s, new SlaveChannelHandler(i));
		return;
	}

	/**
	 * Asks the master for the slave's status with "getStatus:ip:" + slave IP. This blocks the
	 * calling thread until the synchronous client finishes.
	 */
	public static void getSlaveVolume(DeviceItem master, DeviceItem slave, HttpCallback callback){
		String s=(new StringBuilder())
	    .append("http://").append(master.ip).append("/httpapi.asp?command=")
	    .append("getStatus").append(":ip:").append(slave.ip).toString();
		DebugLog.log("slaveVolume = "+s);
		httpClient.get(s, new SlaveStatusHandler(callback));
		return;
	}

	/**
	 * The single-argument URLEncoder.encode uses the platform default charset, unlike
	 * setDeviceName's explicit utf-8.
	 */
	public static void setSlaveDeviceName(DeviceItem master, DeviceItem slave, String s, HttpCallback callback){
		String s1=(new StringBuilder())
		.append("http://").append(master.ip).append("/httpapi.asp?command=multiroom:")
		.append("SlaveDeviceName").append(":").append(slave.ip).append(":").append(URLEncoder.encode(s)).toString();
		System.out.println("setSlaveDeviceName:"+s1);

		HttpClient.requestWithTimeout(15, s1, new SlaveStatusHandler(callback));
		return;
	}

	/**
	 * Defaults to the UTF-8 percent-encoded name. When AppConfig.progressBar is true and the name
	 * contains "#", it switches to setHexDeviceName with the name's bytes in upper-case hex, so
	 * "A#" becomes "4123".
	 */
	public static void setDeviceName(DeviceItem device, String s, HttpCallback callback){
		String s1= "";
		try{
                	s1=(new StringBuilder())
                	.append("http://").append(device.ip).append("/httpapi.asp?command=")
                	.append("setDeviceName").append(":").append( URLEncoder.encode(s, "utf-8")).toString();
		}
		catch(UnsupportedEncodingException exception)
		{
			exception.printStackTrace();
		}

		String s2=(new StringBuilder())
                .append("http://").append(device.ip).append("/httpapi.asp?command=setHexDeviceName:")
                .append( HexEncoder.encode(s.getBytes()).toUpperCase()).toString();

		if(AppConfig.progressBar){
			 if(s.contains("#")){
				 s1=s2;
			 }
		 }

                HttpClient.requestWithTimeout(15, s1, callback);
		return;
  	}

	/**
	 * Takes raw IP strings, master first and slave second, rather than DeviceItems.
	 */
	public static void unmaskSlave(String s, String s1)
	{
		String s2=(new StringBuilder())
		.append("http://").append(s).append("/httpapi.asp?command=multiroom:")
		.append("SlaveUnMask:").append(s1).toString();
		HttpClient.requestWithTimeout(15, s2, new SlaveUnmaskHandler());
		return;
		
	}

	/**
	 * Appends "SlaveVolume:" + slave IP + ":" + i. The handler is also given i.
	 */
	public static void setSlaveVolume(DeviceItem master, DeviceItem slave, int i){
	
		String s=(new StringBuilder())
		.append("http://").append(master.ip).append("/httpapi.asp?command=multiroom:")
		.append("SlaveVolume:").append(slave.ip).append(":").append(i).toString();
		Log.v("slaveVolume", "slaveVolume"+s);
		HttpClient.request(s, new SlaveVolumeHandler(i));
		return;
	}

	/**
	 * Same argument order as unmaskSlave. It uses the request call without an explicit timeout.
	 */
	public static void maskSlave(String s, String s1){
		String s2=(new StringBuilder())
		.append("http://").append(s).append("/httpapi.asp?command=multiroom:")
		.append("SlaveMask:").append(s1).toString();
		HttpClient.request(s2, new SlaveMaskHandler());
		return;
	}


	/**
	 * Removes the slave whose IP is s1 from the group led by master s.
	 */
	public static void kickoutSlave(String s, String s1){
		String s2=(new StringBuilder())
		.append("http://").append(s).append("/httpapi.asp?command=multiroom:")
		.append("SlaveKickout:").append(s1).toString();
		Log.v("exitGroup", "exitGroup:"+s2);
		
		HttpClient.requestWithTimeout(10, s2, new SlaveKickoutHandler());
		return;
	}

}
