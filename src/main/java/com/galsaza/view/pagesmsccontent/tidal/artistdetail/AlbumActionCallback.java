/*
 * Receives the result of the add-favorite request and is stored as the fragment's addCallback.
 * Each result is handed to the fragment's handler as a runnable, so its UI work runs on that
 * handler's thread.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.action.tidal.RequestCallback;

final class AlbumActionCallback
    implements RequestCallback
{

    AlbumActionCallback(TidalTracksDetailFragment fragment2)
    {
        fragment = fragment2;
    }

    @Override
    public final void onFailure()
    {
        if(fragment.handler != null)
            fragment.handler.post(new ActionFailedRunnable(this));
    }

    @Override
    public final void onSuccess(String s)
    {
        if(fragment.handler != null)
            fragment.handler.post(new FavoriteAddedRunnable(this));
    }

    final TidalTracksDetailFragment fragment;
}
