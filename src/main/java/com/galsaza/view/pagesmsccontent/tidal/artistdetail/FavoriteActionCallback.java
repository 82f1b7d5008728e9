/*
 * Receives the result of the remove-favorite request and is stored as favoriteCallback. Success
 * posts FavoriteRemovedRunnable and failure posts FavoriteErrorRunnable to the fragment's handler,
 * so the screen is updated on that handler's thread.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.action.tidal.RequestCallback;

final class FavoriteActionCallback
    implements RequestCallback
{

    FavoriteActionCallback(TidalTracksDetailFragment tidaltracksdetailfragment)
    {
        fragment = tidaltracksdetailfragment;
    }

    @Override
    public final void onFailure()
    {
        if(fragment.handler != null)
            fragment.handler.post(new FavoriteErrorRunnable(this));
    }

    @Override
    public final void onSuccess(String s)
    {
        if(fragment.handler != null)
            fragment.handler.post(new FavoriteRemovedRunnable(this));
    }

    final TidalTracksDetailFragment fragment;
}
