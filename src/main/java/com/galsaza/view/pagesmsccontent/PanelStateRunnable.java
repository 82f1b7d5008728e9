/*
 * Shows the list's empty view unless the adapter holds more than one item; a count of exactly 1 is
 * treated like having no adapter.
 */
package com.galsaza.view.pagesmsccontent;

import android.widget.ListAdapter;

final class PanelStateRunnable implements
		Runnable {
	final PlayableListFragment fragment;

	PanelStateRunnable(PlayableListFragment fragment) {
		this.fragment = fragment;
	}

	public final void run() {
		ListAdapter adapter = fragment.listView
				.getAdapter();
		if (adapter != null && adapter.getCount() > 1) {
			fragment.setEmptyVisible(
					fragment.emptyView, false);
		} else {
			fragment.setEmptyVisible(
					fragment.emptyView, true);
		}
	}
}
