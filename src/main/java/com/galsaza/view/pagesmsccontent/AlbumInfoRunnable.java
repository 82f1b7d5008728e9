/*
 * Reads the active device when it runs, so it always shows the latest info, whenever it was
 * posted.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.WAApplication;

/**
 * Shows the new album info of the active speaker in the play bar, with its cover, on the main
 * thread.
 */
final class AlbumInfoRunnable implements Runnable
{
    final BasePlayFragment fragment;

    AlbumInfoRunnable(BasePlayFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        // The text is updated before the cover is loaded.
        fragment.updateSongInfo(WAApplication.instance.activeDevice);
        fragment.loadAlbumArt();
    }
}
