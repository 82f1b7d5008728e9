/*
 * Shows the host's sticky header once the list has scrolled past its first item and hides it at
 * the top. A first visible index of 0 gives GONE, and any larger index gives VISIBLE. The other
 * two scroll callbacks do nothing.
 */
package com.galsaza.view.pagesmsccontent.album;

import android.view.View;
import android.widget.AbsListView;

import com.galsaza.adapter.ListScrollListener;

final class ScrollVisibilityListener extends ListScrollListener {
	final SongListFragment host;

	ScrollVisibilityListener(SongListFragment host) {
		super();
		this.host = host;
		return;
	}

	@Override
	public final void onScrollState(int scrollState) {
	}

	@Override
	public final void onScrollItem(AbsListView view, int firstItem) {
	}

	@Override
	public final void onFirstVisibleChanged(int first) {
		if(first > 0) {
			this.host.stickyHeader.setVisibility(View.VISIBLE);
		}
		else {
			this.host.stickyHeader.setVisibility(View.GONE);
		}

		return;
	}
}
