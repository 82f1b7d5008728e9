/*
 * Passes each click straight to TtpodFragment.togglePlayback on the page given at construction;
 * which view was clicked does not matter.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import android.view.View;

/**
 * The chart page's play button: plays the chart, or pauses and resumes it while it plays.
 */
final class PlayClickListener implements View.OnClickListener {
	final TtpodFragment outer;

	PlayClickListener(final TtpodFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void onClick(View view) {
		outer.togglePlayback();
	}
}
