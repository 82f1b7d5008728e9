/*
 * Redraws the host's adapter without changing its items, but only while the list view exists and
 * the tracks tab, index 2, is selected.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.galsaza.xmly.list.XmlySearchAdapter;

final class RefreshAdapterRunnable implements Runnable {
	final SongListFragment host;

	RefreshAdapterRunnable(SongListFragment host) {
		super();
		this.host = host;
		return;
	}

	@Override
	public final void run() {
		if(this.host.listView != null && this.host.currentTab == 2) {
			XmlySearchAdapter searchAdapter = this.host.getAdapter();
			if(searchAdapter != null) {
				searchAdapter.notifyDataSetChanged();
			}
		}

		return;
	}
}
