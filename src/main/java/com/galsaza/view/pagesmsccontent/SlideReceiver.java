/*
 * Ignores the intent's action and extras; any broadcast it is registered for shows the content.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A broadcast to a sliding activity (FragPlayBottomSlideActivity): its menu closes and the content
 * shows.
 */
final class SlideReceiver extends BroadcastReceiver {
	final FragPlayBottomSlideActivity activity;

	SlideReceiver(FragPlayBottomSlideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A sliding activity that has no menu yet ignores the broadcast.
		if (activity.menu != null) {
			activity.menu.showContent();
		}
	}
}
