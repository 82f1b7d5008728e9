/*
 * Holds an adapter and a row position and forwards a tap to that adapter's ItemClickCallback.
 */
package com.galsaza.adapter;

import android.view.View;

/**
 * A tap on a row of a ContentAdapter.
 */
final class ContentRowListener implements View.OnClickListener {
	final ContentAdapter adapter;
	final int position;

	ContentRowListener(ContentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The callback is looked up on each tap, so one set after binding still gets the tap, and
		// with none set the tap is ignored.
		if (adapter.playIndexListener != null) {
			adapter.playIndexListener.onItemClick(position);
		}
	}
}
