/*
 * Pull-to-refresh listener for the album list. Callback a cancels image loads and closes the
 * refresh indicator at once without reloading; callback b advances pageIndex when hasMore is true
 * and asks refreshList for the next page.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.action.image.ImageLoader2;

final class PullRefreshListener implements com.pulltolist.pulltorefresh.e {
	final AlbumDetailFragment fragment;

	PullRefreshListener(AlbumDetailFragment albumfragment) {
		fragment = albumfragment;
	}

	@Override
	public final void a(PullToRefreshLayout pulltoreflayout) {
		if (fragment.loadingDialog != null)
			ImageLoader2.cancelAll();
		pulltoreflayout.refreshCompleted();
		if (fragment.getListAdapter() == null)
			return;
	}

	@Override
	public final void b(PullToRefreshLayout pulltoreflayout) {
		if (fragment.hasMore) {
			fragment.pageIndex++;
		}
		fragment.refreshList();
	}
}
