/*
 * Finishes the StereoBoommInfo activity this listener holds on every click; the clicked view is
 * ignored.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.view.View;

/**
 * The info page's back button: closes the page.
 */
final class StereoBoommBackClickListener implements View.OnClickListener {
	final StereoBoommInfo activity;

	StereoBoommBackClickListener(StereoBoommInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
