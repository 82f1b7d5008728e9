/*
 * Shows AddFragment's scroll-to-top button once the first visible row index, the first int
 * argument of onScroll, is 2 or more, and hides it otherwise. Scroll state changes are ignored.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.view.View;
import android.widget.AbsListView;

final class ListScrollListener implements AbsListView.OnScrollListener {
	final AddFragment owner;
	
	ListScrollListener(AddFragment addfragment) {
		owner = addfragment;
	}

	@Override
	public final void onScroll(AbsListView abslistview, int i, int j, int k) {
        if (i >= 2) {
            owner.scrollTopButton.setVisibility(View.VISIBLE);
        } else {
            owner.scrollTopButton.setVisibility(View.GONE);
        }
	}

	@Override
	public final void onScrollStateChanged(AbsListView abslistview, int i) {
	}
}
