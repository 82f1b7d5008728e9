/*
 * A tap is forwarded to the owning page's togglePlayback; the listener keeps no state of its own
 * beyond that page.
 */
package com.galsaza.view.pagesmsccontent.albumdetail;

import android.view.View;

/**
 * The header's play button: plays the album, or pauses and resumes it while it plays.
 */
final class PlayClickListener implements View.OnClickListener {
    final AlbumDetailFragment owner;

    PlayClickListener(AlbumDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        owner.togglePlayback();
    }
}
