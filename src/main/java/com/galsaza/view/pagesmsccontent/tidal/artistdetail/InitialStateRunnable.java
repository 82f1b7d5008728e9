/*
 * When run, asks the server for the user's favourites of the page's kind and routes the answer to
 * the fragment's listCallback.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.action.tidal.MusicRequest;

/**
 * After the page opens: the user's favourite albums or playlists are asked for, so that the
 * heart shows whether this one is among them.
 */
final class InitialStateRunnable implements Runnable
{
    final TidalTracksDetailFragment fragment;

    InitialStateRunnable(TidalTracksDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        // Without userInfo nothing is requested, and the heart keeps its current state.
        if (fragment.userInfo != null)
        {
            // Any listType other than playlists, in any letter case, counts as albums: "Playlists"
            // gives "playlists", and "artists" gives "albums".
            String type = fragment.listType.equalsIgnoreCase("playlists") ? "playlists" : "albums";
            MusicRequest.requestFavorites(fragment.userInfo.userId, type, fragment.userInfo.sessionId, "160x160", 9999, fragment.listCallback);
        }
    }
}
