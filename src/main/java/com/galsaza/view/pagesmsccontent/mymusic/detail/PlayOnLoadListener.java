/*
 * Plays tracks when a list item is clicked. It builds a request object, sets four of its fields,
 * passes it with the clicked list and position to PlaybackService.playTracks, and then expands the
 * bottom play panel.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.galsaza.localmusic.MusicListClickCallback;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.List;

final class PlayOnLoadListener
    implements MusicListClickCallback
{

    PlayOnLoadListener(LocalMusicFragment2 paramLocalMusicFragment2) {
        owner = paramLocalMusicFragment2;
    }

    @Override
    public final void onItemClick(int paramInt, List<MusicTrack2> paramList) {
    	LocalMusicFragment2 localLocalMusicFragment2 = owner;
        // The fields b and c both take the same constant, d is set to an empty string and j to
        // false before playback starts.
        org.teleal.cling.support.c.a.a.d.a_2 localPlaySongRequest = new org.teleal.cling.support.c.a.a.d.a_2();
        localPlaySongRequest.b = org.teleal.cling.support.c.a.e.a_2.b;
        localPlaySongRequest.c = org.teleal.cling.support.c.a.e.a_2.b;
        localPlaySongRequest.d = "";
        localPlaySongRequest.j = false;
        PlaybackService.playTracks(localPlaySongRequest, paramList, paramInt);
        // The cast requires the owner fragment to be hosted in a MusicContentPagersActivity; any
        // other host throws ClassCastException here after playback has already been requested.
        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)localLocalMusicFragment2.getActivity(), true);
    }

    final LocalMusicFragment2 owner;
}
