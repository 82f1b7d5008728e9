/*
 * Puts a loaded singer list into the list fragment's adapter and tells the adapter to redraw.
 * Being a Runnable, it can be posted to the thread that owns the views.
 */
package com.galsaza.view.pagesmsccontent.singer;

import com.galsaza.model.online.artist.ArtistInfo;

import java.util.List;

/**
 * Shows the loaded singers in a singer list.
 */
final class SingerListFillRunnable implements Runnable
{
    final SingerListFragment fragment;
    final List<ArtistInfo> singers;

    /**
     * The raw List is taken unchecked, and nothing here checks its elements; the caller must pass
     * ArtistInfo.
     */
    @SuppressWarnings("unchecked")
    SingerListFillRunnable(final SingerListFragment fragment, final List singers)
    {
        this.fragment = fragment;
        this.singers = singers;
    }

    @Override
    public final void run()
    {
        fragment.singerAdapter.setSingers(singers);
        fragment.singerAdapter.notifyDataSetChanged();
    }
}
