/*
 * Tap handler for the row root; it passes only its bound position to the adapter's moreListener,
 * and does nothing when none is set.
 */
package com.galsaza.xmly.adapter;

import android.view.View;

final class TrackMoreClickListener implements View.OnClickListener {
	final TrackListAdapter adapter;
	final int position;

	TrackMoreClickListener(final TrackListAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (this.adapter.moreListener != null)
			this.adapter.moreListener.onMoreClick(this.position);

	}

}
