/*
 * Applies a singer result on the fragment's handler: it shows the empty view for a null or empty
 * list, enables the play and preset buttons even then, and passes the list to postList.
 */
package com.galsaza.view.pagesmsccontent.browse.singers;

import java.util.List;

final class SingerResultRunnable
        implements Runnable
{
    final SingerLoadCallback callback;
    final List singers;

    SingerResultRunnable(SingerLoadCallback singerloadcallback, List list)
    {
        super();
        callback = singerloadcallback;
        singers = list;
    }

    @Override
    public final void run()
    {
        if (singers == null || singers.size() <= 0)
            callback.fragment.showView(callback.fragment.emptyView);
        
        callback.fragment.playButton.setEnabled(true);
        callback.fragment.presetButton.setEnabled(true);
        
        callback.fragment.postList(singers);
    }
}
