/*
 * Handles a tap on a song row by playing the whole adapter list from that row. A request is built
 * from the channel name plus a fixed suffix, a source constant and a channel URL for the tapped
 * row's page. It is passed to PlaybackService with the tapped position. The bottom player panel is
 * then expanded.
 */
package com.galsaza.view.pagesmsccontent.ttpod.songs;

import android.support.v4.app.FragmentActivity;

import com.galsaza.adapter.PositionClickListener;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class LoadMoreListener implements PositionClickListener {
    final TtpodSongListFragment fragment;

    LoadMoreListener(TtpodSongListFragment ttpodSongListFragment) {
        this.fragment = ttpodSongListFragment;
    }

    @Override
    public final void onPositionClick(int position) {
        FragmentActivity activity = this.fragment.getActivity();
        // The page is worked out from 50 rows per page, for example position 65 gives page 2. The
        // URL also asks for 50 per page.
        int page = (position / 50) + 1;
        org.teleal.cling.support.c.a.a.d.a_2 request = new org.teleal.cling.support.c.a.a.d.a_2();
        request.b = this.fragment.channel.name + "_#~ttdt";
        request.c = org.teleal.cling.support.c.a.e.a_2.c;
        request.d = String.format("http://api.dongting.com/channel/channel/%s/songs?size=%s&page=%s", new Object[]{Long.valueOf(this.fragment.channel.id), Integer.valueOf(50), Integer.valueOf(page)});
        request.j = false;
        PlaybackService.playList(request, this.fragment.adapter.getSongs(), position);
        // getActivity gives null once the fragment is detached, and any other host activity is
        // skipped, so the panel is only expanded inside MusicContentPagersActivity.
        if (activity != null && (activity instanceof MusicContentPagersActivity)) {
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
        }
    }
}
