/*
 * A Runnable that refreshes the chart page's play markings, through TtpodFragment.updatePlayState,
 * each time it runs.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

/**
 * The chart page shows again after another one hid it: marks what the speaker plays now.
 */
final class FragmentHiddenRunnable implements Runnable {
	/**
	 * The page whose markings are refreshed; it is fixed at construction.
	 */
	final TtpodFragment outer;

	FragmentHiddenRunnable(final TtpodFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		outer.updatePlayState();
	}
}
