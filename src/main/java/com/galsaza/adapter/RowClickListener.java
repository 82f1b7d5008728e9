/*
 * Whole-row click handler from MusicListAdapter.getView. It forwards its captured position to the
 * adapter's clickListener and does nothing while none is set.
 */
package com.galsaza.adapter;

import android.view.View;

final class RowClickListener implements View.OnClickListener {
	final MusicListAdapter adapter;
	final int position;

	RowClickListener(MusicListAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.clickListener != null) {
			adapter.clickListener.onSelection(position);
		}
	}
};
