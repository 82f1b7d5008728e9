/*
 * Swaps the queue list's adapter and then loads the playing Spotify album into the screen.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.View;

/**
 * The play queue screen's more button (Spotify only): lists the tracks of the album that plays.
 */
final class MoreButtonClickListener implements View.OnClickListener {
    final CurrPlayListActivity activity;

    MoreButtonClickListener(CurrPlayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The list switches to the adapter returned by resetAdapter before the album starts
        // loading, so the old queue rows do not stay on screen.
        activity.listView.setAdapter(CurrPlayListActivity.resetAdapter(activity));
        CurrPlayListActivity.loadSpotifyAlbum(activity);
    }
}
