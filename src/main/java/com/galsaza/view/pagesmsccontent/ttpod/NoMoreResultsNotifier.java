/*
 * Runs when every reported track has already been loaded: it tells the user there are no more
 * results, clears the loading flag and ends any pull-to-refresh still in progress.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class NoMoreResultsNotifier implements Runnable {
	final TtpodFragment outer;
	
	NoMoreResultsNotifier(final TtpodFragment outer) {
		this.outer = outer;
	}
	
	@Override
	public final void run() {
		WAApplication.instance.showMessage(outer.getActivity(), outer.resources.getString(R.string.msg_ttpod_search_no_more_results));
		outer.isLoading = false;
		if (outer.listView.isRefreshing()) {
			outer.listView.onRefreshComplete();
		}
	}
}
