/*
 * Timer carrying the state that ReconnectTask reads: the activity, the address to search, an
 * attempt counter starting at 0 and a fixed limit of 3 attempts.
 */
package com.galsaza.view.pagesdevconfig;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

final class ReconnectTimer extends Timer {

	String address;
	AtomicInteger attemptCounter;
	final int maxAttempts;
	final AboutDeviceActivity activity;
	
	public ReconnectTimer(AboutDeviceActivity paramAboutDeviceActivity, String paramString) {
		activity = paramAboutDeviceActivity;
		attemptCounter = new AtomicInteger(0);
		maxAttempts = 3;
	    address = paramString;
  }
}
