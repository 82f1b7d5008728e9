/*
 * Sets the connect activity's link status text: a no-link message when the ssid is null or empty,
 * otherwise the connected message followed by a space and the ssid.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.OPURES.R;

final class ShowLinkStatusRunnable implements Runnable {

	final DeviceConnectAPActivity activity;
	final String ssid;
	
	ShowLinkStatusRunnable(DeviceConnectAPActivity activity, String ssid) {
		this.activity = activity;
		this.ssid = ssid;
	}

	  @Override
	  public final void run() {
		  if ((this.ssid == null) || (this.ssid.equals(""))) {
			  this.activity.linkStatusText.setText(this.activity.getString(R.string.wifi_link_none));
		      return;
		  }
		  
		  this.activity.linkStatusText.setText(this.activity.getString(R.string.wifi_link_ok) + " " + this.ssid);
	  }
}
