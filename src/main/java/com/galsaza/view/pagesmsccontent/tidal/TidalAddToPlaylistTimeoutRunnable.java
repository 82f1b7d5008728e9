/*
 * Runs on the playlist management activity when adding to a TIDAL playlist has waited too long. It
 * hides the loading indicator, then shows the failure string taken from the activity's resources.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

/**
 * Adding to a playlist got no answer in time: the wait ends with the failure message.
 */
final class TidalAddToPlaylistTimeoutRunnable implements Runnable
{
    final TabTidalMgtActivity activity;

    TidalAddToPlaylistTimeoutRunnable(TabTidalMgtActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showLoading(this.activity, false, null);
        WAApplication.instance.showMessage(this.activity, this.activity.resources.getString(R.string.sourcemanage_tidal_016));
    }
}
