/*
 * Closes the wait dialog, shows the no-more-results message, ends the owner's loading state and
 * redraws the list, so the tracks already listed stay exactly as they were.
 */
package com.galsaza.view.pagesmsccontent.albumdetail;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

/**
 * Ends a load that had no new page to fetch: the listed tracks are shown again.
 */
final class ReloadTask implements Runnable {
    final AlbumDetailFragment owner;

    ReloadTask(AlbumDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(owner.getActivity(), false, null);
        WAApplication.instance.showMessage(owner.getActivity(), owner.getActivity().getString(R.string.msg_ttpod_search_no_more_results));
        owner.finishLoading();
        owner.refreshList();
    }
}
