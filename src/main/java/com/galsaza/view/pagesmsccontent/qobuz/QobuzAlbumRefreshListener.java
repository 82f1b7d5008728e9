/*
 * Records in lastItemCount how many albums were shown before a reload, then asks the fragment to
 * reload. AlbumLoadResultTask reads that count to decide whether an empty answer matters.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.widget.ListView;

import com.pulltorefresh.library.view.PullToRefreshBase;
import com.pulltorefresh.library.view.s;

final class QobuzAlbumRefreshListener implements s<ListView> {

	final QobuzAlbumListFragment owner;

	QobuzAlbumRefreshListener(QobuzAlbumListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshbase) {
		// With albumItems null the previous lastItemCount is kept.
		if (owner.albumItems != null)
			owner.lastItemCount = owner.albumItems.size();
		owner.reloadAlbums();
	}
}
