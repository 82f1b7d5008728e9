/*
 * Builds the access-point list shown for the device once a scan result arrives. onResult makes
 * sure the device's current network is present, drops entries that match the exclusion rules,
 * orders the rest by descending rssi and hands them to a new WifiListAdapter on the activity's
 * list view. Both callbacks end by hiding the loading overlay.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.action.ApListListener;
import com.galsaza.adapter.WifiListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ApListCallback implements ApListListener {

	final DevicePropertyCallback parent;
	/**
	 * The current network name from the device's firmware info, passed here before
	 * HexEncoder.decode is applied; a null or empty value means no current network is added.
	 */
	final String ssid;
	
	ApListCallback(DevicePropertyCallback parent, String ssid) {
		this.parent = parent;
		this.ssid = ssid;
	}

	@Override
	public final void onError() {
	    WAApplication.instance.showLoading(parent.activity, false, null);
  	}

	@Override
	public final void onResult(String paramString, List<ApInfo> paramList) {
		// A new adapter replaces any earlier one on every result, so an earlier list is never
		// merged into the new one.
		parent.activity.apListAdapter = new WifiListAdapter(parent.activity);

		System.out.println("aplist:" + paramString);
		
		boolean bool = false;
	    // Stops at the first scan entry whose ssid equals the current one; a null or empty current
	    // ssid never matches.
	    for (int index = 0; index < paramList.size(); index++)  {
	        if ((this.ssid != null) && (this.ssid.length() > 0) && (this.ssid.equals(paramList.get(index).ssid))) {
	            bool = true;
	            break;
	        }
	   	}
	    
	    // keep the current network in the list even when the scan did not return it
		if ((!bool) && (this.ssid != null) && (this.ssid.length() > 0)) {
		    // Adds an entry with fixed values for the current network; its rssi of 100 ranks it
		    // ahead of every entry with a lower rssi. The add needs the list passed in to accept
		    // additions.
		    ApInfo localApInfo = new ApInfo();
		    
			localApInfo.ssid = this.ssid;
			localApInfo.bssid = "00:00:00:00:00:01";
		    localApInfo.rssi = 100;
		    localApInfo.channel = 1;
		    localApInfo.auth = "OPEN";
		    localApInfo.encry = "";
			
		    paramList.add(localApInfo);
	  	}
	    
	    List<ApInfo> localArrayList1 = new ArrayList<ApInfo>();
	    for (int index = 0; index < paramList.size(); index++) {
	    	ApInfo localApInfo = paramList.get(index);
	    	// Every entry needs a non-null ssid and bssid. An entry is kept only if its ssid is
	    	// non-empty and has no colon, its bssid starts with neither listed prefix, and its
	    	// trimmed, lower-cased ssid starts with neither listed word; for example "LinkPlay_x"
	    	// is dropped.
	    	if((!localApInfo.ssid.equals("")) && 
	    			(!localApInfo.ssid.contains(":")) &&
	    			(!localApInfo.bssid.startsWith("00:22:6c")) &&
	    			(!localApInfo.bssid.startsWith("00:25:92")) &&
	    			(!localApInfo.ssid.toLowerCase().trim().startsWith("allcast_")) &&
	    			(!localApInfo.ssid.toLowerCase().trim().startsWith("linkplay_")))	    	
	    			localArrayList1.add(localApInfo);
	    }
	    
	    ApInfo[] arrayOfApInfo = localArrayList1.toArray(new ApInfo[0]);
	  
	    // sort by signal strength, then by name
	    int i = 0;
	    // Each pass swaps any stronger entry into position ii, so after the pass ii holds the
	    // largest rssi left. On equal rssi the greater string goes first: "A" and "B" at rssi 80
	    // end up as B, then A.
	    for (int ii = i; ii < arrayOfApInfo.length; ) {
	        for (int jj = ii; jj <= arrayOfApInfo.length - 1; ) {
	        	if (arrayOfApInfo[ii].rssi < arrayOfApInfo[jj].rssi) {
	        		ApInfo temp1 = arrayOfApInfo[ii];
	        		arrayOfApInfo[ii] = arrayOfApInfo[jj];
	        		arrayOfApInfo[jj] = temp1;
	        		jj ++;
	        		continue;
	        	}
	        	
	        	if (arrayOfApInfo[ii].rssi == arrayOfApInfo[jj].rssi) {
	        		if (arrayOfApInfo[ii].ssid.compareTo(arrayOfApInfo[jj].ssid) < 0)  {
	        			ApInfo temp2 = arrayOfApInfo[jj];
	        			arrayOfApInfo[jj] = arrayOfApInfo[ii];
	        			arrayOfApInfo[ii] = temp2;
	        		}
	        	}
	        	
	        	jj ++;
	        }
	        ii ++;
	    }
	   
	    // Arrays.asList wraps the sorted array as a fixed-size list.
	    parent.activity.apListAdapter.setNetworks(Arrays.asList(arrayOfApInfo));
	    parent.activity.apListAdapter.setCurrentSsid(this.ssid);
	    parent.activity.apListView.setAdapter(parent.activity.apListAdapter);
	    
	    WAApplication.instance.showLoading(parent.activity, false, null);
	}
}
