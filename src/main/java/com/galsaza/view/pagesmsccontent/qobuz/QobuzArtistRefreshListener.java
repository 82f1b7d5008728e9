/*
 * Records in lastItemCount how many entries the artist list held before a reload, then calls
 * reloadItems. ArtistLoadResultTask uses that count.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.widget.ListView;

import com.pulltorefresh.library.view.PullToRefreshBase;
import com.pulltorefresh.library.view.s;

final class QobuzArtistRefreshListener implements s<ListView> {

	final QobuzArtistListFragment owner;

	QobuzArtistRefreshListener(QobuzArtistListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshbase) {
		// When items is null, lastItemCount keeps its previous value.
		if (owner.items != null)
			owner.lastItemCount = owner.items.size();
		owner.reloadItems();
	}
}
