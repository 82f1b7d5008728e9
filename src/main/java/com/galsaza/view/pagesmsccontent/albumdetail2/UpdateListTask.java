/*
 * Replaces the album list's items with a given list on the handler's thread, then redraws the rows
 * and refreshes the play button; it does nothing while the fragment has no adapter.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.adapter2.SongSearchAdapter;

import java.util.List;

final class UpdateListTask implements Runnable {
	final AlbumDetailFragment fragment;
	final List items;

	UpdateListTask(AlbumDetailFragment albumfragment, List list) {
		fragment = albumfragment;
		items = list;
	}

	@Override
	public final void run() {
		SongSearchAdapter adapter = fragment.getListAdapter();
		if (adapter != null) {
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
			fragment.refreshPlayState();
		}
	}
}
