/*
 * Treats success and failure of a tracks reload alike: each posts a ReloadTimeoutRunnable on the
 * fragment's handler to end the wait. The response body is never read, so this answer never
 * changes the list.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.action.tidal.RequestCallback;

/**
 * The answer of asking again for the page's tracks: the wait ends.
 */
final class TracksCallback implements RequestCallback
{
    final TidalTracksDetailFragment fragment;

    TracksCallback(TidalTracksDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String body)
    {
        fragment.handler.post(new ReloadTimeoutRunnable(fragment));
    }

    @Override
    public final void onFailure()
    {
        fragment.handler.post(new ReloadTimeoutRunnable(fragment));
    }
}
