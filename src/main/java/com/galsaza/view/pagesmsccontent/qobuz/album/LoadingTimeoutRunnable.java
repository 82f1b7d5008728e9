/*
 * Only hides the dialog and does nothing else, so requests still under way are left as they are.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.app.WAApplication;

/**
 * Hides the loading dialog of an album's page when its contents take too long.
 */
final class LoadingTimeoutRunnable implements Runnable
{
    final AlbumDetailFragment fragment;

    LoadingTimeoutRunnable(AlbumDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
    }
}
