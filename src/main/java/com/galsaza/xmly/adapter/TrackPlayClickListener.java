/*
 * Tap handler for the more button; it passes its bound position and the adapter's tracks field at
 * tap time to itemListener, if one is set.
 */
package com.galsaza.xmly.adapter;

import android.view.View;

final class TrackPlayClickListener implements View.OnClickListener {
	final TrackListAdapter adapter;
	final int position;

	TrackPlayClickListener(final TrackListAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (this.adapter.itemListener != null)
			this.adapter.itemListener.onItemSelected(this.position,
					this.adapter.tracks);

	}

}
