/*
 * Plays the search results when a song row is tapped. It builds a play request from the keyword
 * and passes the adapter's whole song list with the tapped position, so playback begins at that
 * song and continues through the rest.
 */
package com.galsaza.view.pagesmsccontent.search;

import com.galsaza.adapter.PositionClickListener;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

/**
 * A song picked on the search page: the songs found play on the speaker from that one.
 */
final class SongPlayListener implements PositionClickListener
{
    final SearchFragment fragment;

    SongPlayListener(SearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onPositionClick(int position)
    {
        org.teleal.cling.support.c.a.a.d.a_2 request = new org.teleal.cling.support.c.a.a.d.a_2();
        request.b = fragment.keyword;
        request.c = org.teleal.cling.support.c.a.e.a_2.c;
        request.d = "";
        request.j = false;
        PlaybackService.playList(request, fragment.adapter.getSongs(), position);
        // The player panel expands only while the page is attached to an activity.
        if (fragment.getActivity() != null)
        {
            BottomPlayFragment.setPanelExpanded(fragment.getActivity(), true);
        }
    }
}
