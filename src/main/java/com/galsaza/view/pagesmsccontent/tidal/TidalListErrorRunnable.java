/*
 * Posted when the playlist request fails. It hides the loading indicator on the callback's
 * activity and makes that activity's empty view visible; the list is left as it is.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

import com.galsaza.app.WAApplication;

/**
 * The user's playlists could not be had: the wait ends and the empty view shows.
 */
final class TidalListErrorRunnable implements Runnable
{
    final TidalListResultCallback callback;

    TidalListErrorRunnable(TidalListResultCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showLoading(this.callback.activity, false, null);
        this.callback.activity.emptyView.setVisibility(View.VISIBLE);
    }
}
