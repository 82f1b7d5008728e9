/*
 * Starts playback of the recently played list at the chosen position and then expands the owning
 * fragment's play panel.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.adapter.OnPlayHistoryMoreClickListener;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import com.galsaza.utils.ListUtils;

import java.util.List;

final class HistoryPlayListener implements OnPlayHistoryMoreClickListener {
    final RecentlyPlayedFragment owner;

    HistoryPlayListener(RecentlyPlayedFragment arg1) {
        super();
        this.owner = arg1;
    }

    @Override
    public final void onMoreClick(int arg5, List<MusicTrack2> arg6) {
        // Playback is given the list returned by ListUtils.copy, not arg6 itself.
        List<MusicTrack2> v0 = ListUtils.copy(arg6);
        org.teleal.cling.support.c.a.a.d.a_2 v3 = new org.teleal.cling.support.c.a.a.d.a_2();
        // b and c both take the same a_2.b value, the same one showRecentlyQueue filters out of
        // the queue.
        v3.b = org.teleal.cling.support.c.a.e.a_2.b;
        v3.c = org.teleal.cling.support.c.a.e.a_2.b;
        v3.d = "";
        v3.j = false;
        // arg5 is passed on unchanged as the index into that list.
        PlaybackService.playTracks(v3, v0, arg5);
        RecentlyPlayedFragment.expandPlayPanel(this.owner);
    }
}
