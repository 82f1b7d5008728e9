/*
 * Attached to the more button; on tap, it sends the bound position and the adapter's tracks field,
 * as read at that moment, to itemListener if one is set.
 */
package com.galsaza.xmly.adapter;

import android.view.View;

final class PlaylistItemClickListener implements View.OnClickListener {
	final PlaylistAdapter adapter;
	final int position;

	PlaylistItemClickListener(final PlaylistAdapter adapter, final int position) {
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
