/*
 * Makes the fragment's results list visible again whenever the popup window is dismissed, however
 * it was closed.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import android.widget.PopupWindow;

/**
 * The search dialog closed: the results list shows again.
 */
final class DialogDismissListener implements PopupWindow.OnDismissListener {
	final TidalSearchFragment fragment;

	DialogDismissListener(TidalSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDismiss() {
		fragment.listView.setVisibility(android.view.View.VISIBLE);
	}
}
