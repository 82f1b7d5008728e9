/*
 * Starts playback when a song row of SongListFragment is tapped. The whole track list of the
 * list's adapter goes to PlaybackService with the tapped index, and the play panel is then
 * expanded.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.widget.HeaderViewListAdapter;

import com.galsaza.adapter.OnSongItemClickListener;
import com.galsaza.adapter.SongListAdapter2;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import com.galsaza.utils.ListUtils;

import java.util.List;

final class TrackAddListener implements OnSongItemClickListener {
    final SongListFragment owner;

	TrackAddListener(SongListFragment arg1) {
		super();
		this.owner = arg1;
	}
	
	@Override
	public final void onItemClick(int arg4) {
		// A ListView with headers or footers wraps its adapter in HeaderViewListAdapter, so the
		// inner adapter is unwrapped first; either way it must be a SongListAdapter2.
		List<MusicTrack2> v0 = ListUtils.copy((owner.listView.getAdapter() instanceof HeaderViewListAdapter ? ((SongListAdapter2)(((HeaderViewListAdapter)owner.listView.getAdapter())).getWrappedAdapter()) : ((SongListAdapter2)owner.listView.getAdapter())).getTracks());
        org.teleal.cling.support.c.a.a.d.a_2 v2 = new org.teleal.cling.support.c.a.a.d.a_2();
        v2.b = owner.sourceName;
        v2.c = owner.sourceName;
        v2.d = "";
        v2.j = false;
        PlaybackService.playTracks(v2, v0, arg4);
        SongListFragment.expandPlayPanel(owner);
	}
}
