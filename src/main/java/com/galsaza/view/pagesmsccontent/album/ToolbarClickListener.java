/*
 * Opens the host's menu popup anchored to the clicked view, then hides the soft keyboard.
 */
package com.galsaza.view.pagesmsccontent.album;

import android.view.View;

final class ToolbarClickListener implements View.OnClickListener {
	final SongListFragment host;

	ToolbarClickListener(SongListFragment host) {
		super();
		this.host = host;
		return;
	}

	@Override
	public final void onClick(View view) {
		this.host.menuPopup.show(view);
		this.host.hideSoftInput();
		this.host.getActivity();
		return;
	}
}
