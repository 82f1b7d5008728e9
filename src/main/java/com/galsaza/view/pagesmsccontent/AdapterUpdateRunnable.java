/*
 * Applies a loaded item list to a list fragment's adapter, then refreshes its play state and its
 * empty-view visibility.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.adapter.ContentAdapter;

import java.util.List;

final class AdapterUpdateRunnable implements Runnable {
	final PlayableListFragment fragment;
	final List items;

	AdapterUpdateRunnable(PlayableListFragment fragment, List items) {
		this.fragment = fragment;
		this.items = items;
	}

	public final void run() {
		ContentAdapter adapter = fragment.getAdapter();
		// With no adapter yet, the items are not kept anywhere, so this update is lost.
		if (adapter != null) {
			adapter.setItems(this.items);
			adapter.notifyDataSetChanged();
			fragment.refreshPlayState();
			fragment.checkListVisibility();
		}
	}
}
