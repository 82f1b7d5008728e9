/*
 * Runs when the user's playlists are overdue. It hides the loading indicator on the activity and
 * shows its empty view.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

import com.galsaza.app.WAApplication;

/**
 * The user's playlists did not come in time: the wait ends and the empty view shows.
 */
final class TidalPlaylistsTimeoutRunnable implements Runnable
{
    final TabTidalMgtActivity activity;

    TidalPlaylistsTimeoutRunnable(TabTidalMgtActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showLoading(this.activity, false, null);
        this.activity.emptyView.setVisibility(View.VISIBLE);
    }
}
