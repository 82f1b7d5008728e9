/*
 * Opens the tapped singer's songs from a singer list, reading the singer from the adapter by row
 * position.
 */
package com.galsaza.view.pagesmsccontent.singer;

import android.view.View;
import android.widget.AdapterView;

/**
 * A singer picked in a singer list: opens the singer's songs.
 */
final class SingerItemClickListener implements AdapterView.OnItemClickListener
{
    final SingerListFragment fragment;

    SingerItemClickListener(final SingerListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        // The position is checked against the adapter's current list, so a stale position such as
        // -1 or one past the end opens nothing.
        if (position >= 0 && position < fragment.singerAdapter.getSingers().size())
            fragment.showSingerSongs(fragment.singerAdapter.getSingers().get(position));
    }
}
