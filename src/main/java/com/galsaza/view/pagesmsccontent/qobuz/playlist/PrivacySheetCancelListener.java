/*
 * Cancelling the privacy sheet only clears menuRequested; the playlist's privacy stays as it was
 * and no request is sent.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import android.view.View;

/**
 * The cancel row of the privacy sheet of a playlist's page: nothing changes.
 */
final class PrivacySheetCancelListener implements View.OnClickListener
{
    final PlaylistDetailFragment fragment;

    PrivacySheetCancelListener(PlaylistDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.menuRequested = false;
    }
}
