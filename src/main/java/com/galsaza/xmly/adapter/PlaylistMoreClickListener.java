/*
 * Attached to the row root; on tap, it sends only the bound position to the adapter's
 * moreListener, and does nothing when none is set.
 */
package com.galsaza.xmly.adapter;

import android.view.View;

final class PlaylistMoreClickListener implements View.OnClickListener {
	final PlaylistAdapter adapter;
	final int position;

	PlaylistMoreClickListener(final PlaylistAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (this.adapter.moreListener != null)
			this.adapter.moreListener.onMoreClick(this.position);

	}

}
