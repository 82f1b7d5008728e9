/*
 * Reacts to a popup window closing for a SongListFragment host; onDismiss only calls getActivity
 * on the host.
 */
package com.galsaza.view.pagesmsccontent.album;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
	final SongListFragment host;

	PopupDismissListener(SongListFragment host) {
		super();
		this.host = host;
		return;
	}

	@Override
	public final void onDismiss() {
		this.host.getActivity();
		return;
	}
}
