/*
 * Posted by onTrackSelected to reload the first page of favorite tracks after a 2000 ms delay.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class ReloadTracksTask
    implements Runnable
{

    ReloadTracksTask(RhapsodyFragment2 rhapsodyfragment2)
    {
        fragment = rhapsodyfragment2;
    }

    @Override
    public final void run()
    {
        fragment.loadFavoriteTracks(0, false);
    }

    final RhapsodyFragment2 fragment;
}
