/*
 * Runs when a request for a page of tracks fails, and reaches the page through the callback's
 * fragment. It hides the loading spinner and ends the pull-to-refresh so the list can be pulled
 * again. It shows the empty hint only when no tracks were ever loaded, so tracks that are already
 * listed stay visible.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import com.galsaza.app.WAApplication;

/**
 * A page of the search's tracks could not be had: the list stays as it was, or shows its empty
 * hint.
 */
final class TracksFetchFailedRunnable implements Runnable
{
    final TracksFetchCallback callback;

    TracksFetchFailedRunnable(TracksFetchCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        WAApplication.instance.showLoading(callback.fragment.getActivity(), false, null);
        callback.fragment.pullListView.onRefreshComplete();
        callback.fragment.setEmptyHintVisible(callback.fragment.tracks == null || callback.fragment.tracks.isEmpty());
    }
}
