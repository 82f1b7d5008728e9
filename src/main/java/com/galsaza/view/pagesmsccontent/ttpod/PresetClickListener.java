/*
 * Passes each click straight to TtpodFragment.presetTracks on the page given at construction; the
 * clicked view plays no part.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import android.view.View;

/**
 * The chart page's preset button: keeps the chart's songs on a preset.
 */
final class PresetClickListener implements View.OnClickListener {
	final TtpodFragment outer;

	PresetClickListener(final TtpodFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void onClick(View view) {
		outer.presetTracks();
	}
}
