/*
 * Posted to the activity's handler; it passes the held list to the static
 * TabTidalMgtActivity.displayList so the list is drawn on that handler's thread.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import java.util.List;

/**
 * Shows the user's playlists on the add-to-playlist screen, on its handler.
 */
final class TidalUserPlaylistsRunnable implements Runnable
{
    final TabTidalMgtActivity activity;
    final List list;

    TidalUserPlaylistsRunnable(TabTidalMgtActivity activity, List list)
    {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void run()
    {
        TabTidalMgtActivity.displayList(this.activity, this.list);
    }
}
