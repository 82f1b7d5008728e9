/*
 * Makes the same play or pause choice as PlayStateTask2, for an album or playlist page.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.OPURES.R;

import android.widget.Button;

/**
 * Shows on a page's play button whether its list plays ("PLAYING") or not.
 */
final class PlayStatusRunnable implements Runnable
{
    final Button playButton;
    final String status;

    PlayStatusRunnable(TidalTracksDetailFragment fragment, String status)
    {
        // The button is read when the runnable is built, not when it runs, so a later change to
        // the fragment's field does not affect it.
        this.playButton = fragment.playButton;
        this.status = status;
    }

    @Override
    public final void run()
    {
        // A null button is skipped instead of being dereferenced.
        if (playButton != null)
        {
            playButton.setBackgroundResource(status.equals("PLAYING") ? R.drawable.select_icon_mymusic_pause : R.drawable.select_icon_mymusic_play);
        }
    }
}
