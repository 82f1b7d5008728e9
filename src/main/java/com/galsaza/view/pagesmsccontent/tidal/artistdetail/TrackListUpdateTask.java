/*
 * Does the same spinner hide and adapter update as TrackListRefreshTask, without the tab-3 play
 * status refresh. The adapter receives the tracks for the stored position and is told to redraw.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.b.tidal.TrackListAdapter2;
import com.galsaza.app.WAApplication;

import java.util.List;

final class TrackListUpdateTask implements Runnable {
    final TrackListAdapter2 adapter;
    final TidalMyMusicFragment fragment;
    final int position;
    final List tracks;

    TrackListUpdateTask(TidalMyMusicFragment fragment, TrackListAdapter2 adapter, int position, List tracks) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.position = position;
        this.tracks = tracks;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
        this.adapter.setTracks(this.position, this.tracks);
        // Without this call the list view keeps showing its old rows.
        this.adapter.notifyDataSetChanged();
    }
}
