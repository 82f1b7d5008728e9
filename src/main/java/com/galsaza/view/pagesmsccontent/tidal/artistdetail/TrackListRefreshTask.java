/*
 * Runnable that hides the loading spinner, gives the adapter the track list for the stored
 * position and makes the list redraw. On tab 3 it also refreshes the play status, after the list
 * has been redrawn.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.b.tidal.TrackListAdapter2;
import com.galsaza.app.WAApplication;

import java.util.List;

final class TrackListRefreshTask implements Runnable {
    final TrackListAdapter2 adapter;
    final TidalMyMusicFragment fragment;
    final int position;
    final List tracks;

    TrackListRefreshTask(TidalMyMusicFragment fragment, TrackListAdapter2 adapter, int position, List tracks) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.position = position;
        this.tracks = tracks;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
        // setTracks has to run before notifyDataSetChanged, so that the redraw shows the new list.
        this.adapter.setTracks(this.position, this.tracks);
        this.adapter.notifyDataSetChanged();
        if (this.fragment.currentTab == 3) {
            this.fragment.refreshPlayStatus();
        }
    }
}
