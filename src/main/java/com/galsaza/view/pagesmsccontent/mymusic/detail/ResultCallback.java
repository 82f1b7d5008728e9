/*
 * Click callback for the artist detail list that starts playback of the clicked group at the
 * clicked position and expands the bottom play panel.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.localmusic.MusicListClickCallback;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.List;

final class ResultCallback implements MusicListClickCallback {
    final ArtistDetailFragment fragment;

    ResultCallback(ArtistDetailFragment parent) {
        fragment = parent;
    }

    @Override
    public final void onItemClick(int cursor, List<MusicTrack2> group) {
        ArtistDetailFragment fragment = this.fragment;
        // Fills the request with fixed values before passing it, together with the group and the
        // cursor, to PlaybackService.
        org.teleal.cling.support.c.a.a.d.a_2 request = new org.teleal.cling.support.c.a.a.d.a_2();
        request.b = org.teleal.cling.support.c.a.e.a_2.b;
        request.c = org.teleal.cling.support.c.a.e.a_2.b;
        request.d = "";
        request.j = false;
        PlaybackService.playSongs(request, group, cursor);
        // Casts the activity, so the fragment must be hosted by a MusicContentPagersActivity.
        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) fragment.getActivity(), true);
    }
}
