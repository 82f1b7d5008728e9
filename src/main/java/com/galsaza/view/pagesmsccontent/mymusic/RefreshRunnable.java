/*
 * Reloads the stored recently played tracks into the owner's existing adapter, sets that adapter
 * on the list again and updates the empty view; the owner's adapter and listView must already
 * exist.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.action.LastPlayedDao;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class RefreshRunnable implements Runnable {
    final RecentlyPlayedFragment owner;

    RefreshRunnable(RecentlyPlayedFragment arg1) {
        super();
        this.owner = arg1;
    }

    @Override
    public final void run() {
        List<MusicTrack2> v0 = new LastPlayedDao().getRecentPlayed();
        this.owner.adapter.setTracks(v0);
        this.owner.listView.setAdapter(this.owner.adapter);
        this.owner.updateEmptyView();
    }
}
