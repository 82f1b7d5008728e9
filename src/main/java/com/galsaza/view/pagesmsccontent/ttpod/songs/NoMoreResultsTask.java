/*
 * requestSongs posts this task once the received song total equals the last reported result count.
 * It hides the loading dialog, shows a no-more-results message and clears the loading flag. It
 * also ends any running pull-to-refresh so the list can be pulled again.
 */
package com.galsaza.view.pagesmsccontent.ttpod.songs;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class NoMoreResultsTask implements Runnable {
    final TtpodSongListFragment fragment;

    NoMoreResultsTask(TtpodSongListFragment ttpodSongListFragment) {
        this.fragment = ttpodSongListFragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(fragment.getActivity(), fragment.getActivity().getString(R.string.msg_ttpod_search_no_more_results));
        fragment.loading = false;
        if (fragment.listView.isRefreshing()) {
            fragment.listView.onRefreshComplete();
        }
        TtpodSongListFragment.updateEmptyView(fragment);
    }
}
