/*
 * Row click handler created on each bind by SearchSongAdapter.getView. On click it forwards its
 * stored row position to the adapter's positionListener, and does nothing when none is set.
 */
package com.galsaza.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
	final SearchSongAdapter adapter;
	final int position;
	
	ItemClickListener(SearchSongAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.positionListener != null) {
			adapter.positionListener.onPositionClick(position);
		}
	}
}
