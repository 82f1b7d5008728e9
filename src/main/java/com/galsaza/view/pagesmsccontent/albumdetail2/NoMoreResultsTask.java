/*
 * Posted by refreshList once every song of the album is loaded; it hides the wait indicator, shows
 * a no-more-results message, allows new requests again and closes the pull-to-refresh indicators.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class NoMoreResultsTask implements Runnable {
	final AlbumDetailFragment fragment;

	NoMoreResultsTask(AlbumDetailFragment albumfragment) {
		fragment = albumfragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		WAApplication.instance.showMessage(fragment.getActivity(), fragment.getActivity().getString(
				R.string.msg_ttpod_search_no_more_results));
		fragment.loadingInProgress = false;
		fragment.updateLoadingState();
	}
}
