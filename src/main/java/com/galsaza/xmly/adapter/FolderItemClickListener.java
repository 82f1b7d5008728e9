/*
 * Tap handler for one FolderItemAdapter row; it passes its bound position and the adapter's folder
 * list at tap time to the select listener, if there is one.
 */
package com.galsaza.xmly.adapter;

import android.view.View;

final class FolderItemClickListener implements View.OnClickListener {
	final FolderItemAdapter adapter;
	final int position;

	FolderItemClickListener(final FolderItemAdapter adapter,
			final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (this.adapter.listener != null) {
			this.adapter.listener.onItemSelected(this.position, this.adapter.getFolders());
		}
	}

}
