/*
 * Shows the empty label when the fragment's adapter is null or holds at most one row (a count of 1
 * still shows it), and hides it otherwise.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import android.view.View;

final class EmptyLabelUpdater implements Runnable {
	final TtpodFragment outer;

	EmptyLabelUpdater(final TtpodFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		if (null == outer.adapter || outer.adapter.getCount() <= 1) {
			outer.emptyLabel.setVisibility(View.VISIBLE);
		} else {
			outer.emptyLabel.setVisibility(View.GONE);
		}
	}
}
