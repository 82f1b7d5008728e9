/*
 * Hands a list to the host's adapter on the handler, uses the page value as the adapter's item
 * type and then redraws; nothing happens when the host has no adapter.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.galsaza.xmly.list.XmlySearchAdapter;

import java.util.List;

final class NotifyPageRunnable implements Runnable {
	final SongListFragment host;
	final int page;
	final List items;

	NotifyPageRunnable(SongListFragment host, int page, List items) {
		super();
		this.host = host;
		this.page = page;
		this.items = items;
		return;
	}

	@Override
	public final void run() {
		XmlySearchAdapter searchAdapter = this.host.getAdapter();
		if(searchAdapter != null) {
			searchAdapter.setItemType(this.page);
			searchAdapter.setItems(this.items);
			searchAdapter.notifyDataSetChanged();
		}

		return;
	}
}
