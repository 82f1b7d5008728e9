/*
 * Takes the same steps as ReloadTimeoutRunnable on a tracks page: the loading indicator goes and
 * the refresh stops. The heart and the favorited flag are left as they are.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.app.WAApplication;

/**
 * No answer in time: the wait ends.
 */
final class RemoveFavoriteTimeoutRunnable implements Runnable
{
    final TidalTracksDetailFragment fragment;

    RemoveFavoriteTimeoutRunnable(TidalTracksDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        fragment.finishRefresh();
    }
}
