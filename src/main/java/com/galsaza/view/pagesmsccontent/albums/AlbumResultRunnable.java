/*
 * Applies an album result on the fragment's handler: it shows the empty view for a null or empty
 * list, enables the play and preset buttons even then, and passes the list to postList.
 */
package com.galsaza.view.pagesmsccontent.albums;

import java.util.List;

final class AlbumResultRunnable
        implements Runnable
{
    final AlbumLoadCallback callback;
    final List albums;

    AlbumResultRunnable(AlbumLoadCallback albumloadcallback, List list)
    {
        super();
        callback = albumloadcallback;
        albums = list;
    }

    @Override
    public final void run()
    {
        if (albums == null || albums.size() <= 0)
            callback.fragment.showView(callback.fragment.emptyView);
        
        callback.fragment.playButton.setEnabled(true);
        callback.fragment.presetButton.setEnabled(true);
        
        callback.fragment.postList(albums);
    }
}
