/*
 * Interprets the master's getSlaveList reply. Each entry of slave_list becomes a slave DeviceItem
 * linked to the master and carrying volume and channel, and the list goes to the listener. The
 * listener hears back only when the phone reports a Wi-Fi SSID. A parse error ends parsing, and
 * the slaves read so far are still delivered. A request failure calls onSlaveListFailed instead.
 */
package com.galsaza.action;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;
import com.galsaza.model.DeviceItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class SlaveListHandler extends HttpCallback {
	
	/**
	 * The master whose slaves are listed; its uuid and name are copied into each slave.
	 */
	final DeviceItem device;
	final SlaveListListener listener;

	@Override
	public final void onSuccess(String resultStr){
		super.onSuccess(resultStr);
		
		List<DeviceItem> list = new ArrayList<DeviceItem>();
		Context context=WAApplication.instance;
        WifiInfo wifiinfo;
        String s = null;
        // With no application context, or no connection info, the SSID stays null.
        if(context != null)
           wifiinfo = ((WifiManager)context.getSystemService("wifi")).getConnectionInfo();
        else
            wifiinfo = null;
        if(wifiinfo != null)
           s = wifiinfo.getSSID();
        
	    // A null SSID skips both parsing and the listener call, so the listener gets no reply at
	    // all.
	    if(s!=null){
		try
		{
		    if(resultStr != null)
			{
			JSONObject result = new JSONObject(resultStr);
			// A reply without slave_list gives an empty list to the listener.
			if(result.has("slave_list"))
			{
		    	JSONArray jsonarray = result.getJSONArray("slave_list");
		   	 int i = 0;
		   	 for(; i < jsonarray.length(); i++)
		    	{
		        DeviceItem slave = new DeviceItem();
		   	 JSONObject slaveJson = jsonarray.getJSONObject(i);
		      
		   	 slave.ip = slaveJson.getString("ip");
		   	 // Only "0" means unmasked; any other value marks the slave masked.
		   	 if(slaveJson.getString("mask").equals("0"))
		            slave.maskState = "unmask";
		   	 else
		            slave.maskState = "mask";
		   	 slave.role = "slave";
		   	 slave. version= slaveJson.getString("version");
		   	 slave.uuid = slaveJson.getString("uuid");
		   	 slave.name = slaveJson.getString("name");
		   	 slave.ssid = slaveJson.getString("ssid");
		      
		   	 slave.router = device.uuid;
		   	 slave.routerAlias = device.name;
		   	 slave.linkStatus();
                
		   	 int j = slaveJson.getInt("volume");
		   	 // mute is read but not stored. A missing key still throws and stops the loop.
		   	 slaveJson.getString("mute");
		   	 int k = slaveJson.getInt("channel");
			    
		   	  slave.playerStatus.setUuid(slave.uuid);
		   	  slave.playerStatus.setChannel(k);
		   	  slave.playerStatus.setVolume(j);
                        list.add(slave);
			}

			}
		}
		
            }
	    catch(Exception exception)
	    {
	    exception.printStackTrace();
	    }
	   
	    if(listener != null)
		listener.onSlaveListLoaded(list);
	    }
	}

	@Override
	public final void onFailure(Throwable throwable)
	{
	    super.onFailure(throwable);
	    // Logs the throwable's cause, or "NULL" when no throwable was given.
	    Log.d("slavelist", (new StringBuilder())
	    .append("slavelist result onFailure ::")
	    .append(throwable != null ? ((Object) (throwable.getCause())) : "NULL")
	    .toString());
	    if(listener != null)
	    listener.onSlaveListFailed();
	}

	SlaveListHandler(SlaveListListener slaveListListener, DeviceItem master) {
		super();
		listener = slaveListListener;
		device = master;
	}
}
